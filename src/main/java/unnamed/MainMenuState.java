/*
 * Builds and runs the main menu screen on a libGDX Stage. create() loads assets and builds the
 * backdrop, drifting clouds, the scrolling row of activity tiles, the control buttons and the
 * dialogs. It wires each of these to its listener, stacks everything on the stage in draw order,
 * queues the startup popups and installs the input multiplexer. The listeners share public fields:
 * allowAction lets only one action run at a time, touchActive records that the logo or star is
 * held, and transitionTo covers the screen before handing over to the chosen screen.
 * fromMainActivity turns numeric messages from the platform side into banner changes, lock
 * releases and restore dialog updates.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizSelectorV2;
import com.obbetia.learntoread.es.android.states.mathQuizV2.MathQuizSelectorV2;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Random;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

public final class MainMenuState extends BaseScreen {

	public String versionTag;
	public Label footerLabel;
	public Image topOverlay;
	public Image bottomOverlay;
	public Group dimGroup;
	public Label musicLabel;
	public Label sfxAuthorLabel;
	public ImageButton toggleButton;
	public Label emailLabel;
	public Label soundtrackLabel;
	public Label sfxCreditLabel;
	public Label privacyLabel;
	public Label privacyLabel2;
	/**
	 * Parsed from the saved UI language in create. Mode 1 shows the toggle button checked. Mode 0
	 * selects the Spanish FAQ texts, and the dialog listeners translate with the game's
	 * languageIndex only in mode 0.
	 */
	public int languageMode;
	public TextButton copyEmailButton;
	public Group creditsGroup;
	public TextButton cerdasButton;
	/**
	 * Taken from game.getSubscriptionSkin() in create. The exit button opens it with 0, and
	 * message 8011 shows it.
	 */
	public GameSettings2 backHandler;
	/**
	 * Scrolls the activity tiles. Because touch focus is not cancelled on scroll, the tile
	 * listeners check its panning, dragging and flinging state themselves.
	 */
	public ScrollPane menuScroll;
	public NewFeatureButton gameButton;
	public NewFeatureButton readingButton;
	public NewFeatureButton mathButton;
	public NewFeatureButton storyButton;
	public Stage stage;
	/**
	 * Built in create with the key adapter first and the stage second, then installed as the
	 * global input processor.
	 */
	public InputMultiplexer inputProcessor;
	public NoKeyInputAdapter keyInput;
	public SkinButton controlButton11;
	public MenuSkin skinAssets;
	public SkinButton controlButton05;
	public Sound click2Sound;
	public SkinButton infoButton;
	public Image deviceImage;
	public ImageButton noticeButton;
	public TextureRegion[] backgroundTiles;
	public ImageButton installButton;
	/**
	 * Three cloud images that drift leftward forever across the top of the screen.
	 */
	public Array<Image> cloudSprites;
	public Group overlayGroup;
	/**
	 * Three star-tail effects that follow a drag. Each is tinted by the colorPalette entry at the
	 * same index.
	 */
	public Array<ParticleEffectActor> particleEffects;
	public NewFeatureButton englishQuizButton;
	public float screenWidth;
	public NewFeatureButton mathQuizButton;
	public float screenHeight;
	/**
	 * Holds the open dialog; only its children take touches.
	 */
	public Group dialogLayer;
	public MathQuizDialog feedbackDialog;
	public AnimatedFrameActor starButton;
	public MathQuizDialog2 rateDialog;
	public StarAssets starAssets;
	/**
	 * The buttons shown in the bottom-left row. The list is rebuilt half a second after create.
	 */
	public Array<ImageButton> visibleButtons;
	public Image popupImage;
	public Table menuTable;
	public ParticleEffect menuAtlas;
	public Image backdrop;
	public ParticleActor fadeImage;
	public Image bgImage;
	public Sound clickCluckSound;
	public Image cloudLayer;
	public ImageButton rateButton;
	public AboutDialog aboutDialog;
	public Table menuTable2;
	public CreditsDialog creditsDialog;
	public Image flashOverlay;
	/**
	 * The clouds' first height below the top edge, before the random placement in create replaces
	 * it.
	 */
	public final float bannerHeightFinal = 240.0F;
	public Array<String> labelKeys = new Array<>();
	public final String[] spanishTexts;
	public final String[] englishTexts;
	/**
	 * One label per FAQ string. The eight slots match the eight strings in each language array.
	 */
	public final Label[] textLabels = new Label[8];
	/**
	 * True while the device logo or the star button is pressed. The about and credits listeners
	 * read it to decide whether to add the admin tab.
	 */
	public boolean touchActive = false;
	/**
	 * Shared tap lock. Each menu button listener refuses to act while this is false and sets it
	 * false when it starts. It goes back to true on messages 8002 and 8011 and in the exit
	 * button's callback.
	 */
	public boolean allowAction = true;
	/**
	 * Comes from the showConsole setting. While true, update() writes the asset report into
	 * footerLabel.
	 */
	public boolean consoleVisible = false;
	/**
	 * Buttons whose atlases dispose() frees.
	 */
	public final Array<SkinButton> controlButtonList = new Array<>();
	public final Array<NewFeatureButton> menuButtons = new Array<>();

	/**
	 * Screen ids passed to transitionTo. The reading tile passes 0 directly.
	 */
	public final int modeGame = 1;
	public final int modeMath = 2;
	public final int modeStory = 3;
	public final int modeSpecial = 4;
	public final int modeEnglishQuiz = 5;
	public final int modeMathQuiz = 6;

	/**
	 * One tint per particle effect. touchDragged indexes this array by effect index, so there can
	 * be no more effects than colors.
	 */
	public final Color[] colorPalette = new Color[] { Color.GOLD, Color.YELLOW, Color.ORANGE };
	public final MainScreen game;
	public final BillingInterface platformLauncher;
	public final AdsController ads;
	public final int pendingAction;

	/**
	 * Stores the game, ads and billing references and fills the two FAQ arrays. The UI itself is
	 * built later, in create().
	 */
	public MainMenuState(MainScreen gam, AdsController abi, BillingInterface l1) {

		// Eight strings that alternate question and answer. create's label loop reads them in
		// pairs.
		spanishTexts = new String[] {
				"1. ¿Cuáles son los beneficios de la versión Premium?",
				"- Experiencia sin anuncios..\n- Desbloquea todos los libros Premium.",
				"2. Cómo reiniciar los puntos en el menú Juegos?",
				"Vaya al menú Juegos y presione el botón Resultado. Presione el icono \"X\" junto a \"Los Puntos\". Contesta el passcode para continuar reiniciando los puntos",
				"3. Cómo eliminar los animales en el menú Zoológico?",
				"Vaya al menú Zoológico, presione el botón Opciones y presione el botón Eliminar.",
				"4. Cómo funciona el sistema de puntos en el menú Lecciones?",
				"+1 punto = Entrando el menú Abecedario/Silaba/Frase.\n\n+1 punto = Presionando el globo 5 veces en el menú Abecedario.\n\n+1 punto = Presionando el botón de silaba 5 veces en el menú Silaba.\n\n+1 - 3 puntos = Presionando el botón Play."
				};

		englishTexts = new String[] {
				"1. What are the benefits of the Premium Version?",
				"- Ad-free experience.\n- Unlock all Premium Books.",
				"2. How to delete animals on Zoo Menu?",
				"Go to Zoo menu, tap on Settings icon and choose animal to be removed.",
				"3. How to reset scores?",
				"Go to Games Menu, tap on Result, tap on 'X' icon.",
				"4. How does the score system work on Game Menu?",
				"+1 point = Everytime entering Alphabet/Syllables/Sentences Menu.\n\n+1 point = tap on ballon 5 times on Alphabet menu.\n\n+1 point = Tap syllables button on Syllables Menu.\n\n+1 - 3 points = everytime playing sentences on Menu Sentences."
				};

		game = gam;
		platformLauncher = l1;
		ads = abi;
		pendingAction = -1;
	}

	@Override
	public final void create() {
		// The platform type is read once. Type 2 switches the install style, drops the music
		// credit link and the rate button, skips the price notice and gets its own purchase
		// popups.
		final int os = game.platformType;
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		try {
			formatter.parse("2017-11-01");
		} catch (ParseException e) {
			e.printStackTrace();
		}

		new DecimalFormat("#.#");

		try {
			String.valueOf(((AndroidLauncher) platformLauncher).getVersionCode());
		} catch (Exception e) {
		}

		// FitViewport keeps the design size as the world size and letterboxes other aspect ratios,
		// so screenWidth and screenHeight equal the design dimensions.
		stage = new Stage(new FitViewport(MainScreen.designWidth, MainScreen.designHeight));
		screenWidth = stage.getViewport().getWorldWidth();
		screenHeight = stage.getViewport().getWorldHeight();

		// Only "0" hides the console; any other value, including an empty one, shows it.
		if (game.settings.showConsole.equalsIgnoreCase("0")) {
			consoleVisible = false;
		} else {
			consoleVisible = true;
		}

		Integer.parseInt(game.settings.language);
		// Throws NumberFormatException if the saved setting is not an integer.
		languageMode = Integer.parseInt(game.settings.uiLanguage);

		// Queued only when missing, so an atlas already in the AssetManager is not requested
		// twice.
		if (!game.assets.assetManager.isLoaded("skin/menu.pack", TextureAtlas.class)) {
			game.assets.assetManager.load("skin/menu.pack", TextureAtlas.class);
		}
		game.assets.loadCommonSounds();
		if (!game.assets.assetManager.isLoaded(SpanishAudioLoader.soundDir + "/camera" + SpanishAudioLoader.audioExt, Sound.class)) {
			game.assets.assetManager.load(SpanishAudioLoader.soundDir + "/camera" + SpanishAudioLoader.audioExt, Sound.class);
		}

		// Blocks until every queued asset has loaded. The get calls below throw if their sound is
		// not loaded.
		game.assets.assetManager.finishLoading();
		click2Sound = game.assets.assetManager.get(game.getSoundDirectory() + "/click2" + game.getAudioExtension(), Sound.class);
		clickCluckSound = game.assets.assetManager.get(game.getSoundDirectory() + "/clickCluck" + game.getAudioExtension(), Sound.class);

		menuAtlas = new ParticleEffect();

		// The second handle is the directory the effect's images are read from, here the internal
		// root.
		menuAtlas.load(Gdx.files.getFileHandle("starmenu.pe", FileType.Internal), Gdx.files.getFileHandle("", FileType.Internal));

		fadeImage = new ParticleActor(menuAtlas, 0, 0);

		skinAssets = new MenuSkin(game);
		backgroundTiles = skinAssets.cloudRegions;
		starAssets = new StarAssets(game);

		ActorHelper.configure(0.0F, 0.0F, 0.0F, 0.0F, flashOverlay = new Image(skinAssets.whitePixel));
		// Zero size keeps the flash overlay invisible until the obsolete-version flash enlarges
		// it.
		flashOverlay.setSize(0, 0);

		Integer alignment = 1;
		// Origin 1 is Align.center, so scaling happens around the middle of the actor.
		flashOverlay.setOrigin(1);
		flashOverlay.setOrigin(1);

		starButton = new AnimatedFrameActor(starAssets.starRegion);
		starButton.setPosition(20, screenHeight - 130);
		starButton.setOrigin(1);

		starButton.addAction(Actions.forever(Actions.delay(0.5f)));
		// Pressing the star sets touchActive; releasing it writes ad and purchase state to the
		// log.
		starButton.addListener(new IabDebugTouchListener(this));

		cloudSprites = new Array<Image>();
		cloudSprites.add(new Image(backgroundTiles[0]));
		cloudSprites.add(new Image(backgroundTiles[1]));
		cloudSprites.add(new Image(backgroundTiles[2]));
		// Starting spots 240 below the top. The random placement further down replaces these y
		// values.
		cloudSprites.get(0).setPosition(100, screenHeight - bannerHeightFinal);
		cloudSprites.get(1).setPosition(600, screenHeight - bannerHeightFinal);
		cloudSprites.get(2).setPosition(1000, screenHeight - bannerHeightFinal);

		cloudSprites.get(0).setOrigin(1);
		cloudSprites.get(1).setOrigin(1);
		cloudSprites.get(2).setOrigin(1);
		cloudSprites.get(0).setScale(0.75f);
		cloudSprites.get(1).setScale(0.75f);
		cloudSprites.get(2).setScale(0.75f);

		ImageButton.ImageButtonStyle style;

		style = skinAssets.toggleStyle;
		toggleButton = new ImageButton(style);
		toggleButton.setOrigin(1);
		// setTransform(true) makes the group draw with its scale, so the listeners' bounce
		// animations are visible.
		toggleButton.setTransform(true);
		toggleButton.addListener(new SpecialModeListener(this));
		// Bottom-right corner with a 20 margin on both sides.
		toggleButton.setPosition(screenWidth - toggleButton.getWidth() - 20, 20);

		infoButton = new SkinButton(game, "btInfo");
		// infoButton and controlButton11 go into controlButtonList, whose atlases dispose() frees.
		controlButtonList.add(infoButton);

		infoButton.setOrigin(1);
		infoButton.setTransform(true);
		infoButton.addListener(new AboutButtonListener(this));

		controlButton11 = new SkinButton(game, "controlbuttons11");
		controlButton11.setOrigin(1);
		controlButtonList.add(controlButton11);

		controlButton11.setTransform(true);
		controlButton11.addListener(new ExitButtonListener(this));

		controlButton05 = new SkinButton(game, "controlbuttons05");
		controlButton05.setOrigin(1);
		controlButton05.setTransform(true);
		controlButton05.addListener(new CreditsButtonListener(this));

		cerdasButton = new TextButton("sku_cerdas", skinAssets.textButtonStyle);
		cerdasButton.setOrigin(1);
		cerdasButton.setTransform(true);
		cerdasButton.setWidth(200);
		cerdasButton.addListener(new CerdasButtonListener(this));

		// Platform type 2 uses its own install button style.
		style = os == 2 ? skinAssets.installStyleIos : skinAssets.installStyle;
		installButton = new ImageButton(style);
		installButton.setOrigin(1);
		installButton.setTransform(true);
		installButton.addListener(new InstallButtonListener(this));
		// Placed 20 to the left of the toggle button, on the same y.
		installButton.setPosition(toggleButton.getX() - installButton.getWidth() - 20, toggleButton.getY());

		style = skinAssets.rateStyle;
		rateButton = new ImageButton(style);
		rateButton.setOrigin(1);
		rateButton.setTransform(true);
		// For example, a rate button 100 wide lands at x 150.
		rateButton.setPosition((rateButton.getWidth() + 30) + 20, 20);
		rateButton.addListener(new RateButtonListener(this));

		style = skinAssets.feedbackStyle;
		noticeButton = new ImageButton(style);
		noticeButton.setOrigin(1);
		noticeButton.setTransform(true);
		noticeButton.setPosition(30, 20);
		noticeButton.addListener(new FeedbackButtonListener(this));

		popupImage = new Image(skinAssets.popupRegion);
		popupImage.setSize(stage.getViewport().getWorldWidth(), stage.getViewport().getWorldHeight());
		popupImage.setPosition(0, 0);

		fadeImage.setOrigin(1);
		FileHandle fh = Gdx.files.getFileHandle("sndmp3/yay".concat(game.getAudioExtension()), FileType.Internal);
		String dirResolved = "Bintangputih.png".replace('\\', '/');
		File f = new File(dirResolved);

		System.out.println(" exiswwt888 " + f.getPath().replace('\\', '/'));

		if (fh.exists()) {
			Gdx.audio.newSound(fh);
			System.out.println("fh yo exist888 " + f.getPath().replace('\\', '/'));
		} else {
			System.out.println("fh not exist888 " + f.getPath().replace('\\', '/'));
		}

		System.out.println("isTablet: " + game.isTablet);
		// Shows the tablet or phone logo. Its listener sets touchActive while the logo is held.
		deviceImage = new Image((game.isTablet) ? skinAssets.tabletLogo : skinAssets.phoneLogo);
		deviceImage.setOrigin(1);
		deviceImage.setScale(1);
		deviceImage.addListener(new SoundToggleListener(this));

		backdrop = new Image(skinAssets.backdropRegion);

		bgImage = new Image(skinAssets.atlas.getDrawable("bg1"));

		new Image(skinAssets.decorLeft);
		new Image(skinAssets.decorRight);

		// A language setting of "0" uses the bg1_sp drawable; anything else uses bg1.
		if (game.settings.language.equalsIgnoreCase("0")) {
			bgImage.setDrawable(skinAssets.atlas.getDrawable("bg1_sp"));
		} else {
			bgImage.setDrawable(skinAssets.atlas.getDrawable("bg1"));
		}

		cloudLayer = new Image(skinAssets.cloudLayerRegion);

		backdrop.setSize(stage.getViewport().getWorldWidth(), stage.getViewport().getWorldHeight());
		backdrop.setPosition(0, 0);

		// The cloud layer sits lower on phones: −250 against −200 on tablets.
		cloudLayer.setPosition(0, game.isTablet ? -200 : -250);
		cloudLayer.setWidth(stage.getViewport().getWorldWidth());
		// Right-aligned to the screen edge, and 10 lower on phones.
		bgImage.setPosition(screenWidth - bgImage.getWidth(), game.isTablet ? 0 : -10);

		// menuTable2 fills the screen and stacks the logo, a spacer row and the control buttons.
		menuTable2 = new Table();
		menuTable2.setSize(screenWidth, screenHeight);
		menuTable2.padTop(game.isTablet ? 60 : 50);
		menuTable2.padBottom(20);

		Table ds = new Table();
		readingButton = new NewFeatureButton(game, "buttonReading");
		menuButtons.add(readingButton);
		readingButton.setNewFeature(false);
		readingButton.addListener(new ReadingButtonListener(this));

		gameButton = new NewFeatureButton(game, "buttonGame");
		menuButtons.add(gameButton);
		gameButton.setOrigin(1);

		gameButton.setTransform(true);
		gameButton.setTransform(true);
		gameButton.setNewFeature(false);
		gameButton.addListener(new GameButtonListener(this));

		storyButton = new NewFeatureButton(game, "buttonStory");
		menuButtons.add(storyButton);
		storyButton.setOrigin(1);
		storyButton.setNewFeature(false);
		storyButton.setTransform(true);
		storyButton.addListener(new StoryButtonListener(this));

		mathButton = new NewFeatureButton(game, "buttonMath");
		menuButtons.add(mathButton);
		mathButton.setOrigin(1);
		mathButton.setNewFeature(false);
		mathButton.setTransform(true);
		mathButton.addListener(new MathButtonListener(this));

		englishQuizButton = new NewFeatureButton(game, "buttonEnglishQuiz");
		menuButtons.add(englishQuizButton);
		englishQuizButton.setOrigin(1);

		englishQuizButton.setNewFeature(false);
		englishQuizButton.setTransform(true);
		englishQuizButton.addListener(new EnglishQuizButtonListener(this));

		mathQuizButton = new NewFeatureButton(game, "buttonMathQuiz");
		menuButtons.add(mathQuizButton);
		mathQuizButton.setOrigin(1);

		mathQuizButton.setNewFeature(true);
		mathQuizButton.setTransform(true);
		mathQuizButton.addListener(new MathQuizButtonListener(this));

		// Both dialogs are built once here and reused each time the about or credits listener
		// opens them.
		aboutDialog = new AboutDialog(game, this);
		creditsDialog = new CreditsDialog(game, this);

		// On tablets the six tiles form two rows of three, the second row a nested table spanning
		// three columns. On phones all six sit in one scrolling row with 60 of extra padding at
		// each end.
		if (game.isTablet) {
			ds.padTop(30);
			ds.add(readingButton).pad(15);
			ds.add(gameButton).pad(15);
			Cell storyCell = ds.add(storyButton);
			storyCell.pad(15);
			storyCell.row();
			Table extraRow = new Table();
			extraRow.add(mathButton).pad(15);
			extraRow.add(englishQuizButton).pad(15);
			extraRow.add(mathQuizButton).pad(15);
			Cell extraCell = ds.add(extraRow);
			extraCell.colspan(3);
			extraCell.center();
			extraCell.row();

		} else {
			ds.add(readingButton).pad(10, 60, 10, 10);
			ds.add(gameButton).pad(10);
			ds.add(storyButton).pad(10);
			ds.add(mathButton).pad(10);
			ds.add(englishQuizButton).pad(10);
			ds.add(mathQuizButton).pad(10, 10, 10, 60);
		}
		ds.setTransform(true);
		// Half a second later ScrollResetRunnable moves the pane to its right end, after the first
		// layout has sized it.
		ds.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new ScrollResetRunnable(this))));

		// The exit, credits and info buttons share the row equally, each centered in a cell that
		// expands horizontally.
		Table ab10 = new Table();
		Cell exitCell = ab10.add(controlButton11);
		exitCell.align(alignment);
		exitCell.expandX();
		exitCell.pad(0);
		Cell creditsCell = ab10.add(controlButton05);
		creditsCell.align(alignment);
		creditsCell.expandX();
		creditsCell.pad(0);
		Cell infoCell = ab10.add(infoButton);
		infoCell.align(alignment);
		infoCell.expandX();
		infoCell.pad(0);
		menuScroll = new ScrollPane(ds, skinAssets.scrollStyle);

		menuScroll.setFlickScroll(true);
		// Touches stay with the tiles while the pane scrolls, which is why the tile listeners test
		// isPanning, isDragging and isFlinging before acting.
		menuScroll.setCancelTouchFocus(false);

		menuScroll.setSmoothScrolling(true);
		menuScroll.setFadeScrollBars(true);
		menuScroll.setScrollBarPositions(false, true);
		menuScroll.setVariableSizeKnobs(false);

		menuScroll.setSize(screenWidth, screenHeight);

		// Replaces the top padding set when the table was created; the later call wins, giving 90
		// on tablets and 60 on phones.
		menuTable2.padTop(game.isTablet ? 90 : 60);
		menuTable2.add(deviceImage).row();
		Cell spacerCell = menuTable2.add();
		// An empty spacer row: 20 of padding above it on phones, 40 below it on tablets.
		spacerCell.padTop(Value.Fixed.valueOf(game.isTablet ? 0 : 20));
		spacerCell.padBottom(Value.Fixed.valueOf(game.isTablet ? 40 : 0));
		spacerCell.fillX();
		spacerCell.row();
		Cell controlsCell = menuTable2.add(ab10);
		// Align value 4 is bottom.
		controlsCell.align(4);
		controlsCell.expandX();
		// This likewise overrides the earlier bottom padding of 20.
		menuTable2.padBottom(game.isTablet ? 50 : 20);

		// The table is screen-sized, so this works out to 0,0; for a 1280-wide screen, 640 − 640 =
		// 0.
		menuTable2.setPosition(screenWidth / 2 - menuTable2.getWidth() / 2, screenHeight / 2 - menuTable2.getHeight() / 2);

		// Mode 1 shows the toggle button as checked.
		if (languageMode == 1) {
			toggleButton.setChecked(true);
		}

		AndroidLauncher launcher = (AndroidLauncher) platformLauncher;
		PackageInfo pInfo = null;
		String versionName = null;
		try {
			pInfo = launcher.getPackageManager().getPackageInfo(
					launcher.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {

		}

		versionName = pInfo.versionName;

		int appVersionSaved = 0;
		if (!ads.getSavedVersion().equalsIgnoreCase("")) {
			try {
				appVersionSaved = Integer.parseInt(ads.getSavedVersion());
			} catch (Exception e1) {
				appVersionSaved = 0;
			}
		}

		if (appVersionSaved > 0) {
			launcher.getVersionCode();
		}

		if (!ads.getMessage().equalsIgnoreCase("")) {
			ads.getMessage();
		}

		emailLabel = new Label("contact@studio.example", skinAssets.emailStyle);
		emailLabel.setColor(Color.TAN);
		copyEmailButton = new TextButton("COPIAR EMAIL", skinAssets.textButtonStyle);

		copyEmailButton.setOrigin(1);

		copyEmailButton.addListener(new CopyEmailListener(0, this));

		creditsGroup = new Group();

		creditsGroup.addActor(emailLabel);
		creditsGroup.addActor(copyEmailButton);

		soundtrackLabel = new Label("Soundtrack:", skinAssets.creditsStyle);
		soundtrackLabel.setWrap(true);

		soundtrackLabel.setAlignment(8, 8);
		soundtrackLabel.setColor(Color.TAN);

		sfxCreditLabel = new Label("Bonus SFX creada por", skinAssets.creditsStyle);
		sfxCreditLabel.setWrap(true);

		sfxCreditLabel.setAlignment(8, 8);
		sfxCreditLabel.setColor(Color.TAN);

		privacyLabel = new Label("Privacy Policy", skinAssets.creditsStyle);
		privacyLabel.setWrap(true);

		privacyLabel.setAlignment(8, 8);
		privacyLabel.setColor(Color.TAN);

		privacyLabel2 = new Label("Privacy Policy", skinAssets.creditsStyle);
		privacyLabel2.setWrap(true);

		privacyLabel2.setAlignment(8, 8);
		privacyLabel2.setColor(Color.SKY);
		privacyLabel2.addListener(new PrivacyPolicyListener());

		musicLabel = new Label("Children Happy Music by\nAlex Morgan (SoundStudio)", skinAssets.creditsStyle);
		musicLabel.setWrap(true);

		musicLabel.setAlignment(8, 8);
		musicLabel.setColor(Color.SKY);
		// On platform type 2 the music credit gets no link listener.
		if (os != 2) {
			musicLabel.addListener(new AudioCreditLink());
		}

		sfxAuthorLabel = new Label("Soundsmith", skinAssets.creditsStyle);
		sfxAuthorLabel.setWrap(true);

		sfxAuthorLabel.setAlignment(8, 8);
		sfxAuthorLabel.setColor(Color.SKY);
		sfxAuthorLabel.addListener(new AudioCreditLink());

		// The loop bound follows languageMode: 0 reads spanishTexts, anything else reads
		// englishTexts. Both hold eight strings, matching the size of textLabels.
		for (int i = 0; i < (languageMode == 0 ? spanishTexts.length : englishTexts.length); i++) {

			// Even indexes are questions, drawn in the question style with a fixed hex tint. Odd
			// indexes are answers in the answer style.
			if (i % 2 == 0) {
				Label question = textLabels[i] = new Label(languageMode == 0 ? spanishTexts[i] : englishTexts[i], skinAssets.questionStyle);
				question.setColor(TextHelper.parseHexColor("e5dbc3", 1f));
			} else {
				textLabels[i] = new Label(languageMode == 0 ? spanishTexts[i] : englishTexts[i], skinAssets.answerStyle);
			}
			// Align value 8 is left, for the label and for its wrapped lines.
			textLabels[i].setAlignment(8, 8);
			textLabels[i].setWrap(true);
		}

		// Values drawn from this array are used as the drift duration in seconds.
		float[] cloudYPos1 = { 100, 120, 140, 160 };
		// Distances below the top edge for the cloud rows. Tablets use a more widely spread set.
		int[] cloudYPos = { 200, 80, 180, 130 };
		if (game.isTablet) {
			cloudYPos = new int[] { 150, 210, 280, 350 };
		}
		Random rand = new Random();
		Iterator<Image> cloudIterator = cloudSprites.iterator();
		while (cloudIterator.hasNext()) {
			Image c = cloudIterator.next();
			float randomDelay = cloudYPos1[rand.nextInt(4)];
			// For example, screenHeight 720 and a pick of 80 give y 640.
			float randomY = (int) (screenHeight - cloudYPos[rand.nextInt(cloudYPos.length)]);
			c.setY(randomY);
			c.setX(rand.nextFloat() * screenWidth);
			// Each cloud drifts to just past the left edge over 100 to 160 seconds, jumps to the
			// right edge and repeats. The first pass starts at a random x, so it covers less
			// distance in the same time.
			c.addAction(Actions.forever(Actions.sequence(Actions.moveTo(-c.getWidth(), randomY, randomDelay, null), Actions.moveTo(screenWidth, randomY))));
		}

		keyInput = new NoKeyInputAdapter();

		// Premium users never see the banner. Other users see it only when the device is online.
		if (launcher.skuConfig.isPremium(os)) {
			ads.hideBanner();
		} else {
			if (ads.isOnline()) {
				ads.showBanner();
			}
		}

		// Both transition overlays start at zero size in the background color; transitionTo grows
		// them to cover the screen.
		topOverlay = new Image(skinAssets.whitePixel);

		topOverlay.setColor(MainScreen.getBackgroundColor());
		topOverlay.setSize(0, 0);

		bottomOverlay = new Image(skinAssets.whitePixel);

		bottomOverlay.setColor(MainScreen.getBackgroundColor());
		bottomOverlay.setSize(0, 0);
		// The rate and feedback buttons are listed here, but the delayed runnable below clears and
		// refills this list.
		visibleButtons = new Array<ImageButton>();

		visibleButtons.add(rateButton);
		visibleButtons.add(noticeButton);

		dimGroup = new Group();

		dimGroup.addActor(flashOverlay);
		overlayGroup = new Group();
		overlayGroup.setSize(screenWidth, screenHeight);

		// The star effects never take touches, so they do not block what lies beneath them.
		overlayGroup.setTouchable(Touchable.disabled);
		particleEffects = new Array<ParticleEffectActor>();
		particleEffects.add(new ParticleEffectActor("particleffects/starTail2.p"));
		// −10,−10 parks the effect just off screen until a drag moves it.
		particleEffects.peek().setPosition(-10, -10);
		overlayGroup.addActor(particleEffects.peek());
		particleEffects.add(new ParticleEffectActor("particleffects/starTail3.p"));
		particleEffects.peek().setPosition(-10, -10);
		overlayGroup.addActor(particleEffects.peek());
		particleEffects.add(new ParticleEffectActor("particleffects/starTail4.p"));
		particleEffects.peek().setPosition(-10, -10);
		overlayGroup.addActor(particleEffects.peek());

		// Stage order is draw order: later actors are drawn on top and hit-tested first. The menus
		// sit above the backdrop and clouds, and the dialogs, dimmer and transition overlays sit
		// above the menus.
		stage.addActor(backdrop);
		stage.addActor(fadeImage);
		stage.addActor(starButton);
		stage.addActor(cloudLayer);
		stage.addActor(cloudSprites.get(0));
		stage.addActor(cloudSprites.get(1));
		stage.addActor(cloudSprites.get(2));
		stage.addActor(bgImage);

		stage.addActor(menuScroll);
		stage.addActor(menuTable2);
		stage.addActor(toggleButton);

		stage.addActor(overlayGroup);

		menuTable = new Table();
		// Only the buttons inside take touches, not the table's empty area.
		menuTable.setTouchable(Touchable.childrenOnly);

		// Padding of 30 on the left and 20 at the bottom.
		menuTable.pad(0, 30, 20, 0);
		menuTable.setPosition(0, 0);

		stage.addActor(menuTable);

		// Runs half a second after create to decide which bottom-left buttons appear.
		menuTable.addAction(Actions.sequence(
				Actions.delay(0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {

				visibleButtons.clear();
				// Platform type 2 gets no rate button.
				if (game.platformType != 2) {
					visibleButtons.add(rateButton);
				}
				// The feedback button only shows for a plausible phone number.
				if (!game.whatsappNumber.isEmpty()) {
					String phoneNumber = game.whatsappNumber;
					if (phoneNumber != null && !phoneNumber.isEmpty() && phoneNumber.matches("\\d+")) {
						int length = phoneNumber.length();
						// The number must be digits only and 7 to 15 long. "5551234" passes;
						// "555-1234" and a 5-digit number do not.
						if (length >= 7 && length <= 15) {
							visibleButtons.add(noticeButton);
						}
					}
				}

				for (int i = 0; i < visibleButtons.size; i++) {
					menuTable.add(visibleButtons.get(i)).padRight(20);
				}
				// pack sizes the table to its buttons before it is pinned to the bottom-left
				// corner.
				menuTable.pack();
				menuTable.setPosition(0, 0);
			}
		})));

		dialogLayer = new Group();
		dialogLayer.setSize(screenWidth, screenHeight);
		dialogLayer.setTouchable(Touchable.childrenOnly);

		feedbackDialog = new MathQuizDialog(game, this);
		rateDialog = new MathQuizDialog2(game, this);

		stage.addActor(dialogLayer);
		stage.addActor(dimGroup);
		stage.addActor(topOverlay);
		stage.addActor(bottomOverlay);

		// The price notice needs all of these: not yet shown, not premium, not platform type 2,
		// and the app opened more than once. appOpened "1" skips it, and a non-numeric value makes
		// parseInt throw.
		if (!game.notificationShown && !launcher.skuConfig.isPremium(os) && os != 2 && Integer.parseInt(game.settings.appOpened) > 1) {

			stage.addActor(game.getSplashOverlay());
			// Delayed 0.6 seconds, so the popup opens after the 0.3 second fade-in.
			menuTable2.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {

				@Override
				public void run() {
					game.getSplashOverlay().showDialog("notificationPrice", 1);
				}
			})));
		}

		System.out.println("mygdxgame.hasNotificationBeenShown(): " + game.notificationShown);
		System.out.println("abInterface.getMyIapProducts().isPremium(mygdxgame.getOS()): " + launcher.skuConfig.isPremium(os));

		// The platform type 2 notice, shown while the stored purchased flag is 0.
		if (os == 2 && !game.notificationShown && Integer.parseInt(game.purchaseSettings.purchased) == 0) {
			stage.addActor(game.getSplashOverlay());
			menuTable2.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {

				@Override
				public void run() {
					game.getSplashOverlay().showDialog("notificationPriceIOS", 1);
				}
			})));
		}

		// Added after the dialogs, so the back handler and main skin draw above them.
		backHandler = game.getSubscriptionSkin();
		stage.addActor(backHandler);
		stage.addActor(game.getMainSkin());

		// A stage-wide listener: while a finger drags anywhere, all three effects follow it, each
		// tinted from colorPalette and restarted on every drag event.
		stage.addListener(new ClickListener() {
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				super.touchDragged(event, x, y, pointer);

				for (int i = 0; i < particleEffects.size; i++) {
					particleEffects.get(i).setPosition(x, y);
					Color color = colorPalette[i];
					particleEffects.get(i).setTint(new float[] {
							color.r, color.g, color.b, color.a
					});

					particleEffects.get(i).effect.start();
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Releasing parks every effect off screen again.
				super.touchUp(event, x, y, pointer, button);
				for (int i = 0; i < particleEffects.size; i++) {
					particleEffects.get(i).setPosition(-10, -10);
				}
			}
		});

		// A restore prompt for platform type 2 when the purchased flag is 1 and the restore has
		// not been checked yet.
		if (os == 2 && !game.restoreChecked && Integer.parseInt(game.purchaseSettings.purchased) == 1) {
			stage.addActor(game.getPromoSkin());
			menuTable2.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {

				@Override
				public void run() {
					game.getPromoSkin().showDialog("restoreMessage", 1);
				}
			})));
		}

		if (os != 2 && game.obsoleteVersion) {
			UpdateDialog updateDialog = game.updateDialog;
			// The update dialog is created once and kept on the game, so later visits to the menu
			// reuse it.
			if (updateDialog == null) {
				updateDialog = new UpdateDialog(game);
				game.updateDialog = updateDialog;
			}
			stage.addActor(updateDialog);
			menuTable2.addAction(Actions.sequence(Actions.delay(0.2f), Actions.run(new Runnable() {

				@Override
				public void run() {
					UpdateDialog dialog = game.updateDialog;
					if (dialog == null) {
						dialog = new UpdateDialog(game);
						game.updateDialog = dialog;
					}
					Table buttonRow = dialog.buttonRow;
					Label titleLabel = dialog.titleLabel;
					Actor background = dialog.background;
					Label messageLabel = dialog.messageLabel;
					Group container = dialog.container;
					Table panel = dialog.panel;
					dialog.textBuilder.setLength(0);
					TextButton updateButton = dialog.updateButton;
					MainScreen dialogGame = dialog.game;
					int language = dialog.language;
					// Dialog language 0 translates with index 3 and any other value with index 0,
					// the same mapping the about dialog uses.
					updateButton.setText(dialogGame.strings.translate(language == 0 ? 3 : 0, "update"));
					dialog.message = dialogGame.strings.translate(language == 0 ? 3 : 0, "obsoleteMessage");
					background.setOrigin(1);
					panel.setBackground(dialog.styles.panelBackground);
					panel.setColor(Color.BROWN);
					panel.clearChildren();
					if (dialogGame.sizeClass <= 1) {
						panel.setSize(500, 260);
					} else {
						panel.setSize(500, 260);
					}
					// The panel starts hidden below the bottom edge. After 0.4 seconds it slides
					// up to y −30 over another 0.4 seconds; a 260-high panel travels from −280 to
					// −30.
					panel.setPosition(dialog.getWidth() / 2 - panel.getWidth() / 2, -panel.getHeight() - 20);
					Cell titleCell = panel.add(titleLabel);
					titleCell.padTop(Value.Fixed.valueOf(20));
					titleCell.row();
					Cell messageCell = panel.add(messageLabel);
					messageCell.width(panel.getWidth() - 60);
					messageCell.fillX();
					messageCell.row();
					panel.add(buttonRow).padBottom(50);
					panel.addAction(Actions.sequence(Actions.delay(0.4f),
							Actions.moveTo(dialog.getWidth() / 2 - panel.getWidth() / 2, -30, 0.4f, Interpolation.smooth)));
					container.clearChildren();
					messageLabel.setColor(Color.WHITE);
					container.addActor(panel);
					container.setOrigin(1);
					container.setSize(dialog.getWidth(), dialog.getHeight());
					messageLabel.setText(dialog.message);
					dialog.setScale(1);
					container.setScale(1);
					// The background fades from invisible to 70% opacity over 0.6 seconds.
					background.addAction(Actions.sequence(Actions.alpha(0f), Actions.alpha(0.7f, 0.6f, null)));
				}
			})));
		}

		footerLabel = game.debugLabel;
		footerLabel.setTouchable(Touchable.disabled);
		stage.addActor(footerLabel);

		// The footer is hidden unless the console setting allows it.
		if (!consoleVisible) {
			footerLabel.addAction(Actions.visible(false));
		}

		inputProcessor = new InputMultiplexer();

		// Catching key 4, Keys.BACK, stops the system from handling the back key itself.
		Gdx.input.setInputProcessor(null);
		Gdx.input.setCatchKey(4, true);
		inputProcessor.clear();
		// The key handler goes first, then the stage.
		inputProcessor.addProcessor(keyInput);
		inputProcessor.addProcessor(stage);
		// NoKeyInputAdapter returns false from keyDown, so key presses still reach the stage after
		// it.
		Gdx.input.setInputProcessor(inputProcessor);

		if (os == 2 && !game.restoreChecked && Integer.parseInt(game.purchaseSettings.purchased) == 1) {
			stage.addActor(game.getPromoSkin());
			menuTable2.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {

				@Override
				public void run() {
					game.getPromoSkin().showDialog("restoreMessage", 1);
				}
			})));
		}

		// The whole stage fades in from transparent over 0.3 seconds.
		stage.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.3f)));
		// This report text is written to footerLabel on each update while the console is visible.
		versionTag = game.buildAssetReport();

		labelKeys = ads.getObsoleteVersions();

		// contains with false compares by equals, so the version code is matched as a string.
		// Non-premium users on a listed version get the flash.
		if (!launcher.skuConfig.isPremium(os) && labelKeys.contains(String.valueOf(launcher.getVersionCode()), false)) {

			// Actions.after waits for the logo's other running actions to finish before this runs.
			deviceImage.addAction(Actions.after(Actions.run(new Runnable() {

				@Override
				public void run() {
					// Made 40 larger than the screen so no edge shows, then faded to 80% opacity
					// over 0.6 seconds.
					flashOverlay.setSize(screenWidth + 40, screenHeight + 40);
					flashOverlay.addAction(Actions.sequence(Actions.alpha(0.8f, 0.6f, Interpolation.smooth), Actions.run(new NoOpAction())));
				}
			})));
		}
		// Logged once per game instance; the flag stops a repeat on later visits to the menu.
		if (!game.labelProgressLogged && !game.labelErrorLogged) {
			game.ads.logEvent("labelProgressERROR");

			game.labelErrorLogged = true;
		}

		ads.fetchRemoteConfig();

		if (pendingAction >= 0) {
			ads.hideBanner();
			backHandler.show(pendingAction);

			allowAction = true;
		}
	}

	/**
	 * Covers the screen and then switches to another screen. The top bar grows down from the top
	 * edge and the bottom bar up from the bottom, each to half the screen height over 0.5 seconds;
	 * on a 720-high screen they meet at y 360. After a further 0.3 seconds the next screen is
	 * picked by id. Ids 0, modeGame, modeMath, modeEnglishQuiz and modeMathQuiz stop music and
	 * sounds first. modeSpecial and modeStory keep them playing, and modeSpecial uses loading
	 * screen 11 instead of −1. Any other id switches nothing and leaves the bars closed.
	 */
	public final void transitionTo(final int nextScreenId) {
		topOverlay.setSize(screenWidth, 0);
		topOverlay.setPosition(0, screenHeight);

		bottomOverlay.setSize(screenWidth, 0);
		bottomOverlay.setPosition(0, 0);

		// The negative height makes the top bar grow downward from its top edge.
		topOverlay.addAction(Actions.sizeTo(screenWidth, -screenHeight / 2, 0.5f, Interpolation.pow2Out));
		bottomOverlay.addAction(
				Actions.sequence(
						Actions.sizeTo(screenWidth, screenHeight / 2, 0.5f, Interpolation.pow2Out),
						Actions.delay(0.3f),
						Actions.run(new Runnable() {
							@Override
							public void run() {

								BillingInterface iab = platformLauncher;
								AdsController ad = ads;

								if (nextScreenId == 0) {
									game.assets.stopMusic();
									game.assets.stopSounds();
									game.activityHolder.switchScreen(
											new LevelSelectScreen(game, ad, iab),
											new LoadingScreen(-1, ad, iab, game));
								} else if (nextScreenId == modeGame) {

									game.assets.stopMusic();
									game.assets.stopSounds();
									game.activityHolder.switchScreen(
											new CricketMenuScreen(game, ad, iab),
											new LoadingScreen(-1, ad, iab, game));
								} else if (nextScreenId == modeSpecial) {

									game.activityHolder.switchScreen(
											new ProgressHolder(game, ad, iab),
											new LoadingScreen(11, ad, iab, game));
								} else if (nextScreenId == modeMath) {
									game.assets.stopMusic();
									game.assets.stopSounds();

									game.activityHolder.switchScreen(
											new SparklingStarMenuScreen(game, ad, iab),
											new LoadingScreen(-1, ad, iab, game));
								} else if (nextScreenId == modeEnglishQuiz) {
									game.assets.stopMusic();
									game.assets.stopSounds();

									game.activityHolder.switchScreen(
											new EnglishQuizSelectorV2(game, ad, iab),
											new LoadingScreen(-1, ad, iab, game));
								} else if (nextScreenId == modeMathQuiz) {
									game.assets.stopMusic();
									game.assets.stopSounds();

									game.activityHolder.switchScreen(
											new MathQuizSelectorV2(game, ad, iab),
											new LoadingScreen(-1, ad, iab, game));
								} else if (nextScreenId == modeStory) {

									game.activityHolder.switchScreen(
											new StoryScreen(game, ad, iab),
											new LoadingScreen(-1, ad, iab, game));
								}
							}
						})));
	}

	/**
	 * Frees the atlases of the listed control buttons, the particle effects, the menu skin's
	 * atlases and fonts and the star particle effect. It unloads the menu pack if the AssetManager
	 * holds it, then disposes the stage.
	 */
	@Override
	public final void dispose() {
		System.out.println(MainMenuState.class.getSimpleName().concat(": disposing"));

		for (int i = 0; i < controlButtonList.size; i++) {
			controlButtonList.get(i).atlas.dispose();
		}

		for (int i = 0; i < particleEffects.size; i++) {
			particleEffects.get(i).dispose();
		}

		skinAssets.atlas.dispose();
		skinAssets.skinAtlas.dispose();
		skinAssets.uiAtlas.dispose();
		skinAssets.iconAtlas.dispose();
		skinAssets.titleFont.dispose();
		skinAssets.bodyFont.dispose();
		skinAssets.smallFont.dispose();
		skinAssets.buttonFont.dispose();
		menuAtlas.dispose();
		if (game.assets.assetManager.isLoaded("skin/menu.pack", TextureAtlas.class)) {
			game.assets.assetManager.unload("skin/menu.pack");
		}
		stage.dispose();
	}

	/**
	 * Each code is compared with a distinct value, so at most one branch runs per call. 8002
	 * releases allowAction. 8016 hides the banner, and 8015 and 8014 show it, only for non-premium
	 * users. 8011 hides the banner, shows the back handler with 0 and releases the lock. 8017 and
	 * 8018 update the restore dialog.
	 */
	@Override
	public final void fromMainActivity(int messageCode) {
		if (messageCode == 8002) {
			System.out.println("setAllowAction");
			allowAction = true;
		}
		if (messageCode == 8016) {
			System.out.println("HIDE_AD_BANNER");
			if (!game.launcher.skuConfig.isPremium(game.platformType)) {
				game.ads.hideBanner();
			}
		}
		if (messageCode == 8015) {
			System.out.println("SHOW_AD_BANNER");
			if (!game.launcher.skuConfig.isPremium(game.platformType)) {
				game.ads.showBanner();
			}
		}
		if (messageCode == 8014) {
			if (!game.launcher.skuConfig.isPremium(game.platformType)) {
				game.ads.showBanner();
			}
		}

		if (messageCode == 8011) {
			ads.hideBanner();
			backHandler.show(0);
			allowAction = true;
		}

		if (messageCode == 8017) {
			game.getPromoSkin();
			// A purchaseCount of "0" or empty only shows the restored message. Otherwise the
			// purchase is stored as "1", saved and its token cleared; 2.5 seconds after the
			// message, TaskRunner 6 runs on the dialog.
			if (game.getPromoSkin().purchaseCount.equalsIgnoreCase("0") || game.getPromoSkin().purchaseCount.isEmpty()) {
				game.getPromoSkin().updateDialog("purchaseRestored");
			} else {
				PurchaseSettings purchaseSettings = game.purchaseSettings;
				purchaseSettings.purchased = "1";
				purchaseSettings.save();
				purchaseSettings.preferences.setPurchaseToken("");
				final RestoreDialog rdd = game.getPromoSkin();
				rdd.updateDialog("purchaseRestored");
				rdd.panel.addAction(
						Actions.sequence(
								Actions.delay(2.5f), Actions.run(new TaskRunner(6, rdd)))
				);
			}
		}

		if (messageCode == 8018) {
			game.getPromoSkin();
			game.getPromoSkin().updateDialog("restoreFailed");
		}
	}

	@Override
	public final void pause() {

	}

	@Override
	public final void render() {

		// The stage only exists after create, so both calls are guarded. act runs before draw, so
		// each frame shows the updated actions.
		if (stage != null) {
			stage.act(Gdx.graphics.getDeltaTime());
		}
		if (stage != null) {
			stage.draw();
		}
	}

	@Override
	public final void resize(int width, int height) {
		stage.getViewport().update(width, height);
	}

	@Override
	public final void resume() {
		// update then finishLoading blocks until every queued asset has finished loading.
		game.assets.assetManager.update();
		game.assets.assetManager.finishLoading();
	}

	@Override
	public final void update() {
		// Each update writes the asset report into the footer label while the console is visible.
		if (consoleVisible) {
			DebugPrinter.printTo(game, new StringBuilder().append(versionTag), footerLabel);
		}
		starButton.update();
		fadeImage.act(Gdx.graphics.getDeltaTime());
	}

}
