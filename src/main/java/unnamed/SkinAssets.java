/*
 * Builds, at construction, the shared drawables, fonts and style objects the screens read from its
 * public fields, and offers release() to tear the loaded ones down. The constructor takes a skin
 * pack from app.loader.manager, wraps it in skinAtlas, then fills each rb0.a, hi1.a and kg0.a with
 * drawables taken from one of three sources: skinAtlas, the static MainScreen.atlas, or
 * app.sharedSkin. Fonts are ed objects, built either from .fnt asset files or through
 * app.fontFactory. Three index getters map small integers onto groups of the stored rb0.a fields,
 * each with a fallback for out-of-range indices.
 */
package unnamed;

/**
 * Loads and holds the skins, fonts, drawables and button styles used by the screens.
 */
public final class SkinAssets
{
	/** The main screen. */
	public final MainScreen app;
	
	/** The skin atlas. */
	public final SkinAtlasBuilder skinAtlas;
	/** The sheep button. */
	public final rb0.a sheepButton;
	/** The cow button. */
	public final rb0.a cowButton;
	/** The zebra button. */
	public final rb0.a zebraButton;
	/** The lion button. */
	public final rb0.a lionButton;
	/** The control button01. */
	public rb0.a controlButton01;
	/** The control button02. */
	public final rb0.a controlButton02;
	/** The control button03. */
	public final rb0.a controlButton03;
	/** The control button05. */
	public final rb0.a controlButton05;
	/** The control button06. */
	public final rb0.a controlButton06;
	/** The control button07. */
	public final rb0.a controlButton07;
	/** The control button08. */
	public final rb0.a controlButton08;
	/** The control button14. */
	public final rb0.a controlButton14;
	/** The control button15. */
	public final rb0.a controlButton15;
	/** The control button16. */
	public final rb0.a controlButton16;
	
	/** The control button09. */
	public final rb0.a controlButton09;
	/** The control button10. */
	public final rb0.a controlButton10;
	
	/** The media player01 button. */
	public final rb0.a mediaPlayer01Button;
	/** The media player02 button. */
	public final rb0.a mediaPlayer02Button;
	/** The media player03 button. */
	public final rb0.a mediaPlayer03Button;
	/** The media player04 button. */
	public final rb0.a mediaPlayer04Button;
		
	/** The panel style. */
	public Panel.PanelStyle panelStyle;
		
	/** The font16black. */
	public final ed font16black;
	/** The keyboard label style. */
	public hi1.a keyboardLabelStyle;
	
	/** The font22white. */
	public final ed font22white;
	
	/** The font18white. */
	public final ed font18white;
	
	/** The milky font100. */
	public final ed milkyFont100;
	
	/** The balloon button. */
	public final hi1.a balloonButton;
	
	/** The font26black. */
	public final ed font26black;
	
	/** The letter syllable button24. */
	public final hi1.a letterSyllableButton24;
	
	/** The letter syllable star button24. */
	public final hi1.a letterSyllableStarButton24;
	
	/** The letter syllable button28. */
	public final hi1.a letterSyllableButton28;
	
	/** The letter syllable star button28. */
	public final hi1.a letterSyllableStarButton28;
	
	/** The letter syllable button20. */
	public final hi1.a letterSyllableButton20;
	
	/** The letter syllable star button20. */
	public final hi1.a letterSyllableStarButton20;
	
	/** The letter syllable button24 alt. */
	public final hi1.a letterSyllableButton24Alt;
	
	/** The letter syllable star button24 alt. */
	public final hi1.a letterSyllableStarButton24Alt;
	
	/** The keyboard button20. */
	public final hi1.a keyboardButton20;
	
	/** The robot14 font. */
	public final ed robot14Font;
	
	/** The tooltips button. */
	public final hi1.a tooltipsButton;
	
	/** The tooltips text button. */
	public final hi1.a tooltipsTextButton;
		
	/** The beach texture. */
	public final TexturePatch beachTexture;
	
	/** The beach sky. */
	public final Drawable3 beachSky;
	
	/** The blue sky. */
	public final Drawable3 blueSky;
	
	/** The box white. */
	public final Drawable3 boxWhite;
	
	/** The keyboard base drawable. */
	public final Drawable2 keyboardBaseDrawable;
	
	/** The rec white ol drawable. */
	public final Drawable2 recWhiteOLDrawable;
	
	/** The ship. */
	public final Drawable3 ship;
	
	/** The wave skin pack. */
	public final SkinPack waveSkinPack;
	
	/** The wave skin contents. */
	public final SkinPack.Contents waveSkinContents;
	
	/** The clouds. */
	public final Drawable3[] clouds;
	
	/** The tondu font. */
	public final ed tonduFont;
	
	/** The tondu button. */
	public final kg0.a tonduButton;
	
	/** The plus one. */
	public final Drawable3 plusOne;
	
	/** The plus two. */
	public final Drawable3 plusTwo;
	
	/** The plus three. */
	public final Drawable3 plusThree;
	
	/** The animated circle. */
	public final Drawable3 animatedCircle;
	
	/** The animal thumbnail base. */
	public final Drawable3 animalThumbnailBase;
	
	/** The box white alt. */
	public final Drawable3 boxWhiteAlt;
	
	/** The font16white. */
	public final ed font16white;
	
	/** The grade settings button. */
	public final hi1.a gradeSettingsButton;
	
	/** The grade settings icon button. */
	public final rb0.a gradeSettingsIconButton;
	
	/** The font22black. */
	public final ed font22black;
	
	/** The skin pack. */
	public final SkinPack skinPack;
	
	/** The max panel button. */
	public final rb0.a maxPanelButton;
	
	/** The min panel button. */
	public final rb0.a minPanelButton;
	
	/** The back button. */
	public final rb0.a backButton;
	
	/** The more letters button. */
	public final rb0.a moreLettersButton;
	
	/** The max10 button. */
	public final rb0.a max10Button;
	
	/** The max30 button. */
	public final rb0.a max30Button;
	
	/** The max100 button. */
	public final rb0.a max100Button;
	
	/** The bt info button. */
	public final rb0.a btInfoButton;
	
	/**
	 * Instantiates a new skin assets.
	 *
	 * @param app the app
	 */
	public SkinAssets(MainScreen app)
	{
		this.app = app;
		
		// The pack is fetched from the application's asset manager by type and path, and every
		// skinAtlas lookup below depends on the regions it contains.
		skinPack = app.loader.manager.get(SkinPack.class,"skin/belajar.pack");
		
		skinAtlas = new SkinAtlasBuilder();	//Make Atlas from all current skin pack asset
		skinAtlas.addPack(skinPack);
		
		// Each rb0.a built from skinAtlas here takes the plain region in f and the same name with
		// a trailing "d" in h, so adding an animal needs both regions in the pack.
		sheepButton= new rb0.a();
		sheepButton.f = skinAtlas.getDrawable("sheep");
		sheepButton.h = skinAtlas.getDrawable("sheepd");
		
		cowButton= new rb0.a();
		cowButton.f = skinAtlas.getDrawable("cow");
		cowButton.h = skinAtlas.getDrawable("cowd");
		
		zebraButton= new rb0.a();
		zebraButton.f = skinAtlas.getDrawable("zebra");
		zebraButton.h = skinAtlas.getDrawable("zebrad");
		
		lionButton= new rb0.a();
		lionButton.f = skinAtlas.getDrawable("lion");
		lionButton.h = skinAtlas.getDrawable("liond");
		
		// These four follow the same f/h naming rule as the animal fields above; they live only in
		// constructor locals, not in fields.
		rb0.a horseButton = new rb0.a();
		horseButton.f = skinAtlas.getDrawable("horse");
		horseButton.h = skinAtlas.getDrawable("horsed");
				
		rb0.a rhinoButton = new rb0.a();
		rhinoButton.f = skinAtlas.getDrawable("rhino");
		rhinoButton.h = skinAtlas.getDrawable("rhinod");		
		
		rb0.a giraffeButton = new rb0.a();
		giraffeButton.f = skinAtlas.getDrawable("giraffe");
		giraffeButton.h = skinAtlas.getDrawable("giraffed");
				
		rb0.a elephantButton = new rb0.a();
		elephantButton.f = skinAtlas.getDrawable("elephant");
		elephantButton.h = skinAtlas.getDrawable("elephantd");
		
		
		
		// From here the regions come from the static MainScreen.atlas, not skinAtlas, so these
		// names must exist in that atlas instead of in the belajar pack.
		controlButton01 = new rb0.a();
		controlButton01.f = MainScreen.atlas.getDrawable("controlbuttons01");
		controlButton01.h = MainScreen.atlas.getDrawable("controlbuttons01d");
		
		controlButton02 = new rb0.a();
		controlButton02.f = MainScreen.atlas.getDrawable("controlbuttons02");
		controlButton02.h = MainScreen.atlas.getDrawable("controlbuttons02d");
		
		controlButton03 = new rb0.a();
		controlButton03.f = MainScreen.atlas.getDrawable("controlbuttons03");
		controlButton03.h = MainScreen.atlas.getDrawable("controlbuttons03d");
		
		controlButton05= new rb0.a();
		controlButton05.f = MainScreen.atlas.getDrawable("controlbuttons05");
		controlButton05.h = MainScreen.atlas.getDrawable("controlbuttons05d");
		
		controlButton06= new rb0.a();
		controlButton06.f = MainScreen.atlas.getDrawable("controlbuttons06");
		controlButton06.h = MainScreen.atlas.getDrawable("controlbuttons06d");

		controlButton07= new rb0.a();
		controlButton07.f = MainScreen.atlas.getDrawable("controlbuttons07");
		controlButton07.h = MainScreen.atlas.getDrawable("controlbuttons07d");

		
		controlButton08= new rb0.a();
		controlButton08.f = MainScreen.atlas.getDrawable("controlbuttons08");
		controlButton08.h = MainScreen.atlas.getDrawable("controlbuttons08d");

		controlButton14= new rb0.a();
		controlButton14.f = MainScreen.atlas.getDrawable("controlbuttons14");
		controlButton14.h = MainScreen.atlas.getDrawable("controlbuttons14d");
		
		controlButton15= new rb0.a();
		controlButton15.f = MainScreen.atlas.getDrawable("controlbuttons15");
		controlButton15.h = MainScreen.atlas.getDrawable("controlbuttons15d");
		
		controlButton16= new rb0.a();
		controlButton16.f = MainScreen.atlas.getDrawable("controlbuttons16");
		controlButton16.h = MainScreen.atlas.getDrawable("controlbuttons16d");
		
		controlButton09= new rb0.a();
		controlButton09.f = MainScreen.atlas.getDrawable("controlbuttons09");
		controlButton09.h = MainScreen.atlas.getDrawable("controlbuttons09d");
		
		controlButton10= new rb0.a();
		controlButton10.f = MainScreen.atlas.getDrawable("controlbuttons10");
		controlButton10.h = MainScreen.atlas.getDrawable("controlbuttons10d");
		
		
		
		// Uses the same two MainScreen.atlas regions as controlButton15 and controlButton14, with
		// f and h swapped relative to their own "d" pairings.
		rb0.a mediaPlayerPauseButton = new rb0.a();
		mediaPlayerPauseButton.f = MainScreen.atlas.getDrawable("controlbuttons15");
		mediaPlayerPauseButton.h = MainScreen.atlas.getDrawable("controlbuttons14");

		
		// The media player styles come from skinAtlas again and follow the plain name in f,
		// "d"-suffixed name in h pattern.
		mediaPlayer01Button= new rb0.a();
		mediaPlayer01Button.f = skinAtlas.getDrawable("mediaPlayer01");
		mediaPlayer01Button.h = skinAtlas.getDrawable("mediaPlayer01d");
		
		mediaPlayer02Button= new rb0.a();
		mediaPlayer02Button.f = skinAtlas.getDrawable("mediaPlayer02");
		mediaPlayer02Button.h = skinAtlas.getDrawable("mediaPlayer03d");
		
		mediaPlayer03Button= new rb0.a();
		mediaPlayer03Button.f = skinAtlas.getDrawable("mediaPlayer03");
		mediaPlayer03Button.h = skinAtlas.getDrawable("mediaPlayer03d");
		
		mediaPlayer04Button= new rb0.a();
		mediaPlayer04Button.f = skinAtlas.getDrawable("mediaPlayer04");
		mediaPlayer04Button.h = skinAtlas.getDrawable("mediaPlayer04d");
		
		
		
		// panelStyle is not final because release() sets it to null; its background and knob come
		// from MainScreen.atlas.
		panelStyle = new Panel.PanelStyle();
		panelStyle.background = MainScreen.atlas.getDrawable("blank");
		panelStyle.knob = MainScreen.atlas.getDrawable("knob");
		
		// The ed is built from a .fnt file under the assets root, opened as an internal file;
		// release() later calls e() on it.
		font16black = new ed(new AssetFile(App.files.assets, "skin/fonts/cloudy16black.fnt", FileSource.Kind.Internal), false);
		
		// ButtonStyleFactory receives the a member of font16black.c(), then f is pointed at the
		// same ed; the a, b and d drawables all reuse the single "keyboard" region.
		// keyboardLabelStyle is nulled in release(), which is why it is not final.
		keyboardLabelStyle = ButtonStyleFactory.create(font16black.c().a, 2, 2);
		keyboardLabelStyle.f = font16black;
		keyboardLabelStyle.a = skinAtlas.getDrawable("keyboard");
		keyboardLabelStyle.b = skinAtlas.getDrawable("keyboard");
		keyboardLabelStyle.d = skinAtlas.getDrawable("keyboard");
		
		font22white = new ed(new AssetFile(App.files.assets, "skin/fonts/cloudy22white.fnt", FileSource.Kind.Internal), false);
		// The q(2, 2) call on c().a is applied right after loading, before font22white is handed
		// to any style below.
		font22white.c().a.q(2, 2);
		
		font18white = new ed(new AssetFile(App.files.assets, "skin/fonts/cloudy18white.fnt", FileSource.Kind.Internal), false);
		// font18whiteStyle stays a local; its f points at font22white, the same ed that
		// gradeSettingsButton uses further down, so anything done to font22white shows up in both.
		hi1.a font18whiteStyle = ButtonStyleFactory.create(font18white.c().a, 2, 2);
		font18whiteStyle.f = font22white;
		font18whiteStyle.g = xh.i;
		font18whiteStyle.a = skinAtlas.getDrawable("keyboard");
		font18whiteStyle.b = skinAtlas.getDrawable("keyboard");
		font18whiteStyle.d = skinAtlas.getDrawable("keyboard");
		
		
		// Unlike the .fnt-based fonts, this one comes from app.fontFactory with a size of 100 and
		// the MilkyNice TrueType file, plus the extra arguments 1 and xh.i.
		milkyFont100 = app.fontFactory.createOutlinedFont(100, "ttf/MilkyNice.ttf", 1, xh.i);
		
		// Only the a drawable is set here, to "balloon"; b and d are left as
		// ButtonStyleFactory.create produced them.
		balloonButton= ButtonStyleFactory.create(milkyFont100.c().a, 1, 1);
		balloonButton.f = milkyFont100;
		balloonButton.a = skinAtlas.getDrawable("balloon");
		
		
		font26black = new ed(new AssetFile(App.files.assets, "skin/fonts/cloudy26black.fnt", FileSource.Kind.Internal), false);
		font26black.c().a.q(2, 2);
				
		letterSyllableButton24 = new hi1.a();
		// Each letterFont is created through app.fontFactory, gets q(1,1) on c().a and q.F set to
		// true, and is then added to app.disposables; release() does not call e() on these, so the
		// app holds the responsibility for them.
		ed letterFont24 = app.fontFactory.createFont(24, "ttf/MilkyNice.ttf");
		letterFont24.c().a.q(1,1);
		letterFont24.q.F = true;
		// Adding the font to app.disposables hands it to the app's own collection rather than to
		// any field of this class.
		app.disposables.add(letterFont24);
		letterSyllableButton24.f = letterFont24;
		letterSyllableButton24.g = xh.i;
		letterSyllableButton24.a = skinAtlas.getDrawable("letterSyllable");
		letterSyllableButton24.b = skinAtlas.getDrawable("letterSyllable");
		letterSyllableButton24.d = skinAtlas.getDrawable("letterSyllable");
			
		// The star variant reuses letterFont24 rather than building its own font, so both 24-size
		// syllable styles share one ed; only the drawable region differs, "letterSyllableStar"
		// instead of "letterSyllable".
		letterSyllableStarButton24 = new hi1.a();
		letterSyllableStarButton24.f = letterFont24;
		letterSyllableStarButton24.g = xh.i;
		letterSyllableStarButton24.a = skinAtlas.getDrawable("letterSyllableStar");
		letterSyllableStarButton24.b = skinAtlas.getDrawable("letterSyllableStar");
		letterSyllableStarButton24.d = skinAtlas.getDrawable("letterSyllableStar");
		
		
		letterSyllableButton28 = new hi1.a();
		ed letterFont28 = app.fontFactory.createFont(28, "ttf/MilkyNice.ttf");
		letterFont28.c().a.q(1,1);
		letterFont28.q.F = true;
		app.disposables.add(letterFont28);
		letterSyllableButton28.f = letterFont28;
		letterSyllableButton28.g = xh.i;
		letterSyllableButton28.a = skinAtlas.getDrawable("letterSyllable");
		letterSyllableButton28.b = skinAtlas.getDrawable("letterSyllable");
		letterSyllableButton28.d = skinAtlas.getDrawable("letterSyllable");
			
		letterSyllableStarButton28 = new hi1.a();
		letterSyllableStarButton28.f = letterFont28;
		letterSyllableStarButton28.g = xh.i;
		letterSyllableStarButton28.a = skinAtlas.getDrawable("letterSyllableStar");
		letterSyllableStarButton28.b = skinAtlas.getDrawable("letterSyllableStar");
		letterSyllableStarButton28.d = skinAtlas.getDrawable("letterSyllableStar");
		
		
		letterSyllableButton20 = new hi1.a();
		ed letterFont20 = app.fontFactory.createFont(20, "ttf/MilkyNice.ttf");
		letterFont20.c().a.q(1,1);
		letterFont20.q.F = true;
		app.disposables.add(letterFont20);
		letterSyllableButton20.f = letterFont20;
		letterSyllableButton20.g = xh.i;
		letterSyllableButton20.a = skinAtlas.getDrawable("letterSyllable");
		letterSyllableButton20.b = skinAtlas.getDrawable("letterSyllable");
		letterSyllableButton20.d = skinAtlas.getDrawable("letterSyllable");
			
		letterSyllableStarButton20 = new hi1.a();
		letterSyllableStarButton20.f = letterFont20;
		letterSyllableStarButton20.g = xh.i;
		letterSyllableStarButton20.a = skinAtlas.getDrawable("letterSyllableStar");
		letterSyllableStarButton20.b = skinAtlas.getDrawable("letterSyllableStar");
		letterSyllableStarButton20.d = skinAtlas.getDrawable("letterSyllableStar");
		
		
		// A second 24-size font is created here with the same arguments as letterFont24, giving
		// the Alt pair an ed separate from the one the first 24-size pair shares.
		letterSyllableButton24Alt = new hi1.a();
		ed letterFont24Alt = app.fontFactory.createFont(24, "ttf/MilkyNice.ttf");
		letterFont24Alt.c().a.q(1,1);
		letterFont24Alt.q.F = true;
		app.disposables.add(letterFont24Alt);
		letterSyllableButton24Alt.f = letterFont24Alt;
		letterSyllableButton24Alt.g = xh.i;
		letterSyllableButton24Alt.a = skinAtlas.getDrawable("letterSyllable");
		letterSyllableButton24Alt.b = skinAtlas.getDrawable("letterSyllable");
		letterSyllableButton24Alt.d = skinAtlas.getDrawable("letterSyllable");
			
		letterSyllableStarButton24Alt = new hi1.a();
		letterSyllableStarButton24Alt.f = letterFont24Alt;
		letterSyllableStarButton24Alt.g = xh.i;
		letterSyllableStarButton24Alt.a = skinAtlas.getDrawable("letterSyllableStar");
		letterSyllableStarButton24Alt.b = skinAtlas.getDrawable("letterSyllableStar");
		letterSyllableStarButton24Alt.d = skinAtlas.getDrawable("letterSyllableStar");
		
		
		// keyboardButton20 shares letterFont20 with both 20-size syllable styles, so three styles
		// read from that one ed.
		keyboardButton20 = new hi1.a();
		keyboardButton20.f = letterFont20;
		keyboardButton20.g = xh.i;
		keyboardButton20.a = skinAtlas.getDrawable("keyboard");
		keyboardButton20.b = skinAtlas.getDrawable("keyboard");
		keyboardButton20.d = skinAtlas.getDrawable("keyboard");
				
		// robot14Font backs both tooltip styles; their a, b and d come from the "tooltips" region
		// in MainScreen.atlas.
		robot14Font = new ed(new AssetFile(App.files.assets, "skin/fonts/robot14Whirte.fnt", FileSource.Kind.Internal), false);
		
		tooltipsButton= ButtonStyleFactory.create(robot14Font.c().a, 2, 2);
		tooltipsButton.f = robot14Font;
		tooltipsButton.g = xh.i;
		tooltipsButton.a = MainScreen.atlas.getDrawable("tooltips");
		tooltipsButton.b = MainScreen.atlas.getDrawable("tooltips");
		tooltipsButton.d = MainScreen.atlas.getDrawable("tooltips");
				
		
		// Unlike tooltipsButton, this style is a bare new hi1.a with no factory call and no g
		// value, only the shared font and the same tooltip drawables.
		tooltipsTextButton= new hi1.a();
		tooltipsTextButton.f = robot14Font;
		tooltipsTextButton.a = MainScreen.atlas.getDrawable("tooltips");
		tooltipsTextButton.b = MainScreen.atlas.getDrawable("tooltips");
		tooltipsTextButton.d = MainScreen.atlas.getDrawable("tooltips");
		
		
		
		
		// beachTexture and boxWhite come from app.sharedSkin, a third source beside skinAtlas and
		// MainScreen.atlas.
		beachTexture = app.sharedSkin.getPatch("beach");
		beachSky = skinAtlas.getImage("beachSky");
		blueSky = skinAtlas.getImage("blueSky");
		
		// boxWhiteAlt further down repeats this same lookup of "boxWhite" from app.sharedSkin.
		boxWhite = app.sharedSkin.getImage("boxWhite");
		
		// The keyboardBase and recwhiteOL patches are wrapped in Drawable2 objects, whereas the
		// sky, ship and other images stay as the Drawable3 returned by getImage.
		TexturePatch classicDrawablePatch = skinAtlas.getPatch("keyboardBase");
		keyboardBaseDrawable = new Drawable2(classicDrawablePatch);
		
		TexturePatch recWhiteOLPatch = skinAtlas.getPatch("recwhiteOL");
		recWhiteOLDrawable = new Drawable2(recWhiteOLPatch);
		
		ship = skinAtlas.getImage("ship");
		
		// The wave pack is fetched the same way as the main pack, but only its contents are kept;
		// it never enters skinAtlas. release() disposes it separately.
		waveSkinPack = app.loader.manager.get(SkinPack.class,"skin/wave.pack");
		waveSkinContents = waveSkinPack.getContents();
		
		// clouds holds exactly two entries: index 0 is "cloud5" and index 1 is "cloud4", both
		// taken from MainScreen.atlas.
		clouds = new Drawable3[2];
		clouds[0] = MainScreen.atlas.getImage("cloud5");
		clouds[1] = MainScreen.atlas.getImage("cloud4");		
		
		tonduFont = new ed(new AssetFile(App.files.assets, "skin/fonts/tondu16whiteOLOrange.fnt", FileSource.Kind.Internal), false);
		
		// LabelStyleFactory yields a kg0.a, whose font goes in its a member rather than in f as
		// with the hi1.a styles.
		tonduButton = LabelStyleFactory.create(tonduFont.c().a, 2, 2);
		tonduButton.a = tonduFont;
		
		new TextLayout();
		
		plusOne = skinAtlas.getImage("plusOne");
		plusTwo = skinAtlas.getImage("plusTwo");
		plusThree = skinAtlas.getImage("plusThree");
		skinAtlas.getImage("plusFour");
		
		animatedCircle = skinAtlas.getImage("animatedCircle");
		
		animalThumbnailBase = skinAtlas.getImage("animalThumbnailBase");
		
		boxWhiteAlt = app.sharedSkin.getImage("boxWhite");
		
		font16white = new ed(new AssetFile(App.files.assets, "skin/fonts/cloudy16white.fnt", FileSource.Kind.Internal), false);
		
		
		
		// testStyle, test2Style and testStyle2 live only in constructor locals, and test2Style is
		// built directly instead of through a factory.
		kg0.a testStyle = LabelStyleFactory.create(font16white.c().a, 2, 2);
		testStyle.a = font16white;
		
		gradeSettingsButton = new hi1.a();
		gradeSettingsButton.f = font22white;
		gradeSettingsButton.a = skinAtlas.getDrawable("gradeSettings");
		gradeSettingsButton.b = skinAtlas.getDrawable("gradeSettings");
		gradeSettingsButton.d = skinAtlas.getDrawable("gradeSettings");
		
		gradeSettingsIconButton = new rb0.a();
		gradeSettingsIconButton.f = skinAtlas.getDrawable("gradeSettingsIcon");
		gradeSettingsIconButton.h = skinAtlas.getDrawable("gradeSettingsIcond");
		
		// The two patches here come from different sources, "dialogSolid" from MainScreen.atlas
		// and "gradePanelWordList" from skinAtlas, and each is wrapped in its own Drawable2.
		TexturePatch classicRoundedDrawablePatch = MainScreen.atlas.getPatch("dialogSolid");
		Drawable2 classicRoundedDrawable = new Drawable2(classicRoundedDrawablePatch);
		
		TexturePatch classicRoundedDrawablePatch1 = skinAtlas.getPatch("gradePanelWordList");
		Drawable2 classicRoundedDrawable1 = new Drawable2(classicRoundedDrawablePatch1);
		
		
		kg0.a test2Style = new kg0.a();
		test2Style.a = font16black;
		test2Style.b = xh.i;
		
		// font22black is stored in a field and is also used by gradeSettingLabelStyle below as its
		// f value.
		font22black = new ed(new AssetFile(App.files.assets, "skin/fonts/cloudy22black.fnt", FileSource.Kind.Internal), false);
		
		// ButtonStyleFactory receives the a member of font22black.c(), but f is set to
		// font26black.
		hi1.a testStyle2 = ButtonStyleFactory.create(font22black.c().a, 2, 2);
		testStyle2.f = font26black;
		testStyle2.a = skinAtlas.getDrawable("keyboard");
		testStyle2.b = skinAtlas.getDrawable("keyboard");
		testStyle2.d = skinAtlas.getDrawable("keyboard");
		
		// A second ed is loaded from the same cloudy16black.fnt file as font16black; it is a
		// separate object held only in this local.
		ed font16black2 = new ed(new AssetFile(App.files.assets, "skin/fonts/cloudy16black.fnt", FileSource.Kind.Internal), false);
		
		hi1.a gradeSettingLabelStyle = ButtonStyleFactory.create(font16black2.c().a, 2, 2);
		gradeSettingLabelStyle.f = font22black;
		gradeSettingLabelStyle.g = xh.i;
		gradeSettingLabelStyle.a = skinAtlas.getDrawable("letterSyllable");
		gradeSettingLabelStyle.b = skinAtlas.getDrawable("letterSyllable");
		
		
		// selectButtonStyle pairs "toggleSmall" with "toggleSmallLeft" from MainScreen.atlas
		// rather than following the "d"-suffix pattern.
		rb0.a selectButtonStyle = new rb0.a();
		selectButtonStyle.f = MainScreen.atlas.getDrawable("toggleSmall");
		selectButtonStyle.h = MainScreen.atlas.getDrawable("toggleSmallLeft");
		
		
		hi1.a selectLabelStyle = new hi1.a();
		selectLabelStyle.f = font16black2;
		selectLabelStyle.g = xh.i;
		
		
		// The "gradePanelWordList" region is looked up in skinAtlas a second time and wrapped in
		// another Drawable2.
		TexturePatch gradePanelWordListPatch = skinAtlas.getPatch("gradePanelWordList");
		Drawable2 gradePanelWordListDrawable = new Drawable2(gradePanelWordListPatch);
		
		
		// The max and min panel styles put the same region in both f and h.
		maxPanelButton = new rb0.a();
		maxPanelButton.f = skinAtlas.getDrawable("maxPanel");
		maxPanelButton.h = skinAtlas.getDrawable("maxPanel");
		
		minPanelButton = new rb0.a();
		minPanelButton.f = skinAtlas.getDrawable("minPanel");
		minPanelButton.h = skinAtlas.getDrawable("minPanel");
		
		
		// backButton and moreLettersButton set i, not h, and use an "EN"-suffixed region for it.
		backButton = new rb0.a();
		backButton.f = MainScreen.atlas.getDrawable("backButton");
		backButton.i = MainScreen.atlas.getDrawable("backButtonEN");
		
		moreLettersButton = new rb0.a();
		moreLettersButton.f = MainScreen.atlas.getDrawable("moreletters");
		moreLettersButton.i = MainScreen.atlas.getDrawable("morelettersEN");
		
		// These three back getMaxButton, which maps indices 0, 1 and 2 to them.
		max10Button = new rb0.a();
		max10Button.f = MainScreen.atlas.getDrawable("max10");
		max10Button.h = MainScreen.atlas.getDrawable("max10d");
		
		max30Button = new rb0.a();
		max30Button.f = MainScreen.atlas.getDrawable("max30");
		max30Button.h = MainScreen.atlas.getDrawable("max30d");
		
		max100Button = new rb0.a();
		max100Button.f = MainScreen.atlas.getDrawable("max100");
		max100Button.h = MainScreen.atlas.getDrawable("max100d");
		
		// btInfoButton, like the panel buttons, uses one region for both f and h.
		btInfoButton = new rb0.a();
		btInfoButton.f = MainScreen.atlas.getDrawable("btInfo");
		btInfoButton.h = MainScreen.atlas.getDrawable("btInfo");
		
	}
	
	/**
	 * Releases all skin assets.
	 */
	public final void release()
	{
		// Disposal follows construction order, atlas before pack: skinAtlas is disposed first,
		// then skinPack, the pack that was fed into it.
		skinAtlas.dispose();
		skinPack.dispose();
		// Only these three fields are non-final, so these are the only references release() can
		// clear; every other field still refers to its object after release().
		controlButton01 = null;
		panelStyle = null;
		keyboardLabelStyle = null;
		// The app releases its own assets after the main pack and before the wave pack.
		app.releaseAssets();
		
		// The wave pack is disposed on its own because it was never added to skinAtlas.
		waveSkinPack.dispose();
		
		
		// e() is called on each ed that was stored in a field. The letter fonts sit in
		// app.disposables instead, and the second cloudy16black ed lived only in a constructor
		// local, so neither is reached here.
		font16black.e();
		
		font22white.e();
		
		font26black.e();
		
		robot14Font.e();
		tonduFont.e();
		font16white.e();
		font22black.e();
		
		font18white.e();
		
		milkyFont100.e();
		
	}
	
	
	
	/**
	 * Gets the max button.
	 *
	 * @param index the index
	 * @return the max button
	 */
	public final rb0.a getMaxButton(int index)
	{
		// Each call writes the requested index to standard output before choosing.
		System.out.println("getImageButtonMaxNumber: " + index);
		
		// The index is zero-based: 0 gives max10Button, 1 gives max30Button and 2 gives
		// max100Button.
		switch (index) 
		{
			case 0:	return max10Button;	
			
			case 1:	return max30Button;
				
			case 2:	return max100Button;
				
			default:
				break;
		}
		
		// Any other index, negative or above 2, falls through to here, so getMaxButton(5) returns
		// max10Button, the same style as index 0.
		return max10Button;
	}
		
	/**
	 * Gets the control button14 to16.
	 *
	 * @param index the index
	 * @return the control button14 to16
	 */
	public final rb0.a getControlButton14To16(int index)
	{
		// The index is zero-based: 0 maps to controlButton14, 1 to controlButton15 and 2 to
		// controlButton16.
		switch (index) 
		{
			case 0:	return controlButton14;	
			
			case 1:	return controlButton15;
				
			case 2:	return controlButton16;
				
			default:
				break;
		}
		
		// An index outside 0 to 2, for example -1 or 3, returns controlButton14, the same result
		// as index 0.
		return controlButton14;
	}
	
	/**
	 * Gets the control button06 to08.
	 *
	 * @param index the index
	 * @return the control button06 to08
	 */
	public final rb0.a getControlButton06To08(int index)
	{
		// Unlike the other two getters, this mapping starts at 1: 1 gives controlButton06, 2 gives
		// controlButton07, 3 gives controlButton08.
		switch (index) 
		{
			case 1:	return controlButton06;	
			
			case 2:	return controlButton07;
				
			case 3:	return controlButton08;
				
			default:
				break;
		}
		
		// Indices 0, negatives and anything above 3 land here, so index 0 and index 1 both return
		// controlButton06.
		return controlButton06;
	}
	
	
}
