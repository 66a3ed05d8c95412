/*
 * Builds, entirely in the constructor, a libGDX scene2d overlay sized to the design screen. A
 * dark-tinted box image slightly larger than the screen sits behind a DialogPanel, which holds a
 * wrapped message label above a row with a no button and then a yes button, plus two footprint
 * decorations handed to the panel. The language setting is parsed to an integer that decides which
 * translation index the message and button captions use. The group starts at scale zero around a
 * centered origin, so it shows nothing until some caller scales it up. The alias fields set at the
 * end expose the same actors under a second set of names.
 */
package unnamed;


import java.util.ArrayList;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;

public final class OfflineAdDialog extends Group {
	public boolean enabled;
	public String text = "";
	public final StringBuilder textBuilder;
	public final FunPaintScreen callback;
	public final Image boxImage;
	public final Group contentGroup;
	public final Label offlineAdLabel;
	public final MainScreen game;
	/**
	 * Parsed from the language setting. A value of 0 selects translation index 3 for the button
	 * captions and game.languageIndex for the message; any other value selects index 0 for all
	 * three.
	 */
	public final int variant;
	public final TextButton yesButton;
	public final TextButton noButton;
	/**
	 * Holds two Footprint decorations, shared by reference with dialogPanel and exposed again as
	 * decorations.
	 */
	public final ArrayList footprints;
	public final DialogPanel dialogPanel;
	// the same parts under the names FunPaintScreen reads when it fills the dialog as a quit question
	public final Label messageLabel;
	public final Image content;
	public final DialogPanel dialogBox;
	public final ArrayList decorations;
	public final Group container;
	public final MainScreen mainScreen;
	public final int language;
	public String message = "";
	public boolean disposed;

	public OfflineAdDialog(MainScreen game, FunPaintScreen callback) {
		StringBuilder builder = new StringBuilder();
		this.textBuilder = builder;
		this.game = game;
		// Integer.parseInt throws NumberFormatException if the stored language is not a plain
		// decimal integer, so construction fails before any font is created.
		this.variant = Integer.parseInt(game.settings.language);
		BitmapFont font = TextHelper.createFont(18, "ttf/Roboto-Regular.ttf");
		TextButton.TextButtonStyle textButtonStyle = RolloutParameterAdapter.createTextButtonStyle(font.getRegion().getTexture(), 2, 2);
		textButtonStyle.font = font;
		textButtonStyle.up = MainScreen.atlas.getDrawable("tutupBlackUp");
		textButtonStyle.down = MainScreen.atlas.getDrawable("tutupBlackDown");
		textButtonStyle.disabled = MainScreen.atlas.getDrawable("tutupBlackUp");
		TextButton.TextButtonStyle textButtonStyle1 = new TextButton.TextButtonStyle();
		textButtonStyle1.font = font;
		textButtonStyle1.up = MainScreen.atlas.getDrawable("tutupWhiteUp");
		textButtonStyle1.down = MainScreen.atlas.getDrawable("tutupWhiteUp");
		textButtonStyle1.disabled = MainScreen.atlas.getDrawable("tutupWhiteUp");
		TextButton.TextButtonStyle textButtonStyle4 = new TextButton.TextButtonStyle();
		textButtonStyle4.font = font;
		textButtonStyle4.up = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
		textButtonStyle4.down = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
		textButtonStyle4.disabled = MainScreen.atlas.getDrawable("tutupWhiteNoBorderUp");
		ImageTextButton.ImageTextButtonStyle style3 = new ImageTextButton.ImageTextButtonStyle();
		style3.imageUp = MainScreen.atlas.getDrawable("bag");
		// The bag style tints the same drawable with one orange color for up, down and checked, so
		// pressing or checking it shows no visual change.
		style3.up = MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("f48901"));
		style3.down = MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("f48901"));
		style3.checked = MainScreen.atlas.newDrawable("tutupWhiteNoBorderUp", Color.valueOf("f48901"));
		style3.fontColor = Color.BLACK;
		style3.font = font;
		Files.FileType fileType = Files.FileType.Internal;
		// These .fnt fonts are loaded and filtered, but only font2 and font5 are kept. The others
		// are disposed as soon as they have been used.
		FileHandle assetFileHandle = Gdx.files.getFileHandle("skin/fonts/cloudy22white.fnt", fileType);
		// This is the fixed translation index the message uses whenever variant is non-zero.
		int fallbackIndex = 0;
		BitmapFont font2 = new BitmapFont(assetFileHandle, false);
		// Linear min and mag filtering smooths the glyph texture when the font is drawn scaled.
		font2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		FileHandle assetFileHandle2 = Gdx.files.getFileHandle("skin/fonts/robot18Whirte.fnt", fileType);
		BitmapFont loadedFont2 = new BitmapFont(assetFileHandle2, false);
		loadedFont2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedFont2.dispose();
		FileHandle assetFileHandle3 = Gdx.files.getFileHandle("skin/fonts/robot14Whirte.fnt", fileType);
		BitmapFont loadedFont3 = new BitmapFont(assetFileHandle3, false);
		loadedFont3.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedFont3.dispose();
		FileHandle assetFileHandle4 = Gdx.files.getFileHandle("skin/fonts/roboto30w.fnt", fileType);
		BitmapFont loadedFont4 = new BitmapFont(assetFileHandle4, false);
		loadedFont4.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedFont4.dispose();
		FileHandle assetFileHandle5 = Gdx.files.getFileHandle("skin/fonts/roboto20w.fnt", fileType);
		BitmapFont font5 = new BitmapFont(assetFileHandle5, false);
		font5.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		FileHandle assetFileHandle6 = Gdx.files.getFileHandle("skin/fonts/robot14Whirte.fnt", fileType);
		BitmapFont loadedFont6 = new BitmapFont(assetFileHandle6, false);
		ButtonStyleFactory.createStyle(loadedFont6.getRegion().getTexture(), 1, 1).font = font5;
		loadedFont6.dispose();
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = font2;
		labelStyle.fontColor = null;
		MainScreen.atlas.getRegion("OfflineAdIcon");
		// Setting the filter on this region's texture changes it for every region on the same
		// atlas page, not just timerS.
		MainScreen.atlas.getRegion("timerS").getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// The boxWhite patch from the skin is the one actually drawn, as the backdrop image below.
		NinePatch texturePatch = game.skin.getPatch("boxWhite");
		MainScreen.atlas.getPatch("midTimer2");
		MainScreen.atlas.getPatch("midTimerBG2");
		MainScreen.atlas.getDrawable("OfflineAdBG");
		game.skin.getDrawable("boxWhite");
		Button.ButtonStyle watchAdStyle = new ImageButton.ImageButtonStyle();
		watchAdStyle.up = MainScreen.atlas.getDrawable("watchAdUp");
		watchAdStyle.down = MainScreen.atlas.getDrawable("watchAdUp");
		watchAdStyle.disabled = MainScreen.atlas.getDrawable("watchAdDisabled");
		Button.ButtonStyle watchAdStyleEN = new ImageButton.ImageButtonStyle();
		watchAdStyleEN.up = MainScreen.atlas.getDrawable("watchAdUpEN");
		watchAdStyleEN.down = MainScreen.atlas.getDrawable("watchAdUpEN");
		watchAdStyleEN.disabled = MainScreen.atlas.getDrawable("watchAdDisabledEN");
		Button.ButtonStyle storeIconStyle = new ImageButton.ImageButtonStyle();
		storeIconStyle.up = MainScreen.atlas.getDrawable("storeIconUp");
		storeIconStyle.down = MainScreen.atlas.getDrawable("storeIconUp");
		storeIconStyle.disabled = MainScreen.atlas.getDrawable("storeIconDisabled");
		Button.ButtonStyle storeIconStyleEN = new ImageButton.ImageButtonStyle();
		storeIconStyleEN.up = MainScreen.atlas.getDrawable("storeIconUpEN");
		storeIconStyleEN.down = MainScreen.atlas.getDrawable("storeIconUpEN");
		storeIconStyleEN.disabled = MainScreen.atlas.getDrawable("storeIconDisabledEN");
		Button.ButtonStyle backToMenuStyle = new ImageButton.ImageButtonStyle();
		backToMenuStyle.up = MainScreen.atlas.getDrawable("backToMenu");
		backToMenuStyle.down = MainScreen.atlas.getDrawable("backToMenu");
		backToMenuStyle.disabled = MainScreen.atlas.getDrawable("backToMenu");
		Button.ButtonStyle backToMenuStyleEN = new ImageButton.ImageButtonStyle();
		backToMenuStyleEN.up = MainScreen.atlas.getDrawable("backToMenuEN");
		backToMenuStyleEN.down = MainScreen.atlas.getDrawable("backToMenuEN");
		backToMenuStyleEN.disabled = MainScreen.atlas.getDrawable("backToMenuEN");
		this.callback = callback;
		// Alignment 1 is the center in libGDX, so the later zero scale, and any scaling back up,
		// pivots on the screen center.
		this.setSize(MainScreen.designWidth, MainScreen.designHeight);
		this.setOrigin(1);
		BitmapFont font6 = MainScreen.atlas.getFont("fredoka-regular-18");
		BitmapFont font7 = MainScreen.atlas.getFont("fredoka-regular-20");
		Label.LabelStyle style5 = new Label.LabelStyle();
		style5.font = font7;
		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
		buttonStyle.font = font6;
		// Pressed captions turn gray; otherwise they use the dark gray that also tints the
		// backdrop, the no caption and the brand label.
		buttonStyle.downFontColor = Color.GRAY;
		Color secondaryColor = Color.DARK_GRAY;
		buttonStyle.fontColor = secondaryColor;
		buttonStyle.up = MainScreen.atlas.getDrawable("tutupWhiteUp");
		buttonStyle.down = MainScreen.atlas.getDrawable("tutupWhiteUp");
		buttonStyle.disabled = MainScreen.atlas.getDrawable("tutupWhiteUp");
		// For example, language 0 asks for entry 3 of the yes text, while language 2 asks for
		// entry 0.
		this.yesButton = new TextButton(game.strings.translate(this.variant == 0 ? 3 : 0, "yes"), buttonStyle);
		ActorCenterX.center(this.yesButton, 1, true).pad(0.0F, 40.0F, 0.0F, 40.0F);
		// The yes caption is recolored black, which sets it apart from the dark gray no caption
		// even though both use the same style.
		this.yesButton.getLabel().setColor(Color.BLACK);
		// The yes listener receives both the main screen and the callback screen; the no listener
		// gets only the main screen and a zero argument.
		this.yesButton.addListener(new YesClickListener(this, game, callback));
		this.noButton = new TextButton(game.strings.translate(this.variant == 0 ? 3 : 0, "no"), buttonStyle);
		ActorCenterX.center(this.noButton, 1, true).pad(0.0F, 40.0F, 0.0F, 40.0F);
		this.noButton.getLabel().setColor(secondaryColor);
		this.noButton.addListener(new ButtonTouchListener(this, game, 0));
		this.boxImage = new Image(texturePatch);
		// The backdrop is 40 units larger than the screen in each dimension and centered, so it
		// overhangs by 20 on every side. With a design height of 480 it is 520 tall, and its y
		// works out to 240 - 260 = -20.
		this.boxImage.setSize(this.getWidth() + 40.0F, this.getHeight() + 40.0F);
		this.boxImage.setOrigin(1);
		this.boxImage.setPosition(ActorPositioner.centeredX(this.boxImage, 2.0F, MainScreen.designWidth / 2),
				MainScreen.designHeight / 2 - this.boxImage.getHeight() / 2.0F);
		this.boxImage.setColor(secondaryColor);
		Label brandLabel = new Label("Pinta y Juega", style5);
		brandLabel.setColor(secondaryColor);
		brandLabel.addListener(new LabelClickListener());
		// Uses game.languageIndex when variant is 0, and fallbackIndex 0 otherwise, unlike the
		// buttons, which use 3 or 0.
		this.offlineAdLabel = new Label(game.strings.translate(this.variant == 0 ? game.languageIndex : fallbackIndex, "offlineAdText"), style5);
		this.offlineAdLabel.setColor(Color.BLACK);
		// Wrapping takes effect only once the label has a width, which the panel cell supplies
		// below; alignment 1,1 centers the text both ways.
		this.offlineAdLabel.setWrap(true);
		this.offlineAdLabel.setAlignment(1, 1);
		Table buttonTable = new Table();
		this.footprints = new ArrayList<>();
		TextureRegion footprintRegion = MainScreen.atlas.getRegion("footprint");
		Color footprintColor = Color.valueOf("ffb837");
		// Both footprints use the same region and color, placed at offsets (20, 20) and (150,
		// -20), and go into the list the panel receives.
		this.footprints.add(new Footprint(footprintRegion, 20.0F, 20.0F, footprintColor));
		TextureRegion footprintRegion2 = MainScreen.atlas.getRegion("footprint");
		this.footprints.add(new Footprint(footprintRegion2, 150.0F, -20.0F, footprintColor));
		this.dialogPanel = new DialogPanel(MainScreen.atlas.getDrawable("dialogWhiteOrangeStripBG"), this.footprints);
		// Transform lets the panel itself be rotated or scaled, at the cost of flushing the batch
		// whenever it draws.
		this.dialogPanel.setTransform(true);
		// Both size classes give a 500 by 260 panel, which the cell width and the centering below
		// depend on.
		if (game.sizeClass <= 2) {
			this.dialogPanel.setSize(500.0F, 260.0F);
		} else {
			this.dialogPanel.setSize(500.0F, 260.0F);
		}

		Cell style6 = this.dialogPanel.add(this.offlineAdLabel);
		// The message width is 500 - 60 = 440, which leaves room for the 20-unit left pad inside
		// the panel.
		style6.width(this.dialogPanel.getWidth() - 60.0F);
		// valueOf is static on Value.Fixed, so the null cast is never dereferenced and this only
		// passes a fixed 20 pad; the 10-unit pads below use the same pattern.
		style6.padLeft(((Value.Fixed) null).valueOf(20.0F));
		// expandY gives the message row any spare panel height, and row() puts the button table on
		// the next row.
		style6.expandY();
		style6.row();
		// No is added before yes, so it sits on the left; each button gets 10 units above and
		// below.
		Cell cell3 = buttonTable.add(this.noButton);
		cell3.padBottom(((Value.Fixed) null).valueOf(10.0F));
		cell3.padTop(10.0F);
		Cell cell2 = buttonTable.add(this.yesButton);
		cell2.padBottom(((Value.Fixed) null).valueOf(10.0F));
		cell2.padTop(10.0F);
		// The button table's cell has 20 units of padding on every side.
		this.dialogPanel.add(buttonTable).pad(20.0F);
		// The y value centers the panel vertically; with a design height of 480 it is 240 - 130 =
		// 110. The x value comes from ActorAlignX using the group's half width.
		this.dialogPanel.setPosition(ActorAlignX.alignX(this.dialogPanel, 2.0F, this.getWidth() / 2.0F),
				this.getHeight() / 2.0F - this.dialogPanel.getHeight() / 2.0F);
		this.contentGroup = new Group();
		this.contentGroup.addActor(this.dialogPanel);
		this.contentGroup.setOrigin(1);
		this.contentGroup.setSize(this.getWidth(), this.getHeight());
		// The backdrop is added before the content group, so it is drawn beneath the panel.
		this.addActor(this.boxImage);
		this.addActor(this.contentGroup);
		// Starting at scale zero hides the whole dialog until some caller scales it up.
		this.setScale(0.0F);
		// These assignments alias the same objects, so any change made through one name shows
		// under the other; language simply equals variant.
		this.messageLabel = this.offlineAdLabel;
		this.content = this.boxImage;
		this.dialogBox = this.dialogPanel;
		this.decorations = this.footprints;
		this.container = this.contentGroup;
		this.mainScreen = game;
		this.language = this.variant;
	}
}
