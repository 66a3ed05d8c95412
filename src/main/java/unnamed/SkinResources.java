/*
 * Builds and holds the fonts, button and label styles, patches and sprites that the game screens
 * draw with, all in the constructor. It reads the skin/game.pack atlas already loaded by the
 * screen's asset manager and wraps it in a Skin of its own. It loads bitmap fonts from .fnt files
 * and generates TrueType fonts through FontFactory. It then fills ImageButton, TextButton and
 * Label styles from MainScreen.atlas, that new Skin and the screen's skin. The last block stores
 * many of these objects again under a second set of names, so both names refer to one object.
 */
package unnamed;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public final class SkinResources {
    public final MainScreen game;
    /**
     * The game.pack atlas taken from the asset manager; its regions are also added to atlasPack.
     */
    final public TextureAtlas skinPack;
    /**
     * A Skin created here that holds only the regions of skinPack, looked up by name.
     */
    final public Skin atlasPack;

    /**
     * Generated at size 14 from the TrueType file, with linear filtering and markup on. It is also
     * exposed as smallFont and serves as the font of tooltipStyle.
     */
    public final BitmapFont ttfSmall;
    public final BitmapFont fontWhite28;
    public final BitmapFont fontWhite32;
    public final BitmapFont fontBlack26;
    public final BitmapFont fontWhite22;

    /**
     * Not final; also exposed as backStyle, upperCaseStyle and lowerCaseStyle, in that order.
     */
    public ImageButton.ImageButtonStyle buttonStyle1;
    public ImageButton.ImageButtonStyle buttonStyle2;
    public ImageButton.ImageButtonStyle buttonStyle3;

    public final ImageButton.ImageButtonStyle playStyle;
    public final ImageButton.ImageButtonStyle tutorialStyle;

    public final TextButton.TextButtonStyle tooltipStyle;
    public Label.LabelStyle checkStyle;

    public ImageButton.ImageButtonStyle mediaStyle;
    public final ImageButton.ImageButtonStyle bonusStyle;

    public final ImageButton.ImageButtonStyle letterStyle;
    public final ImageButton.ImageButtonStyle soundStyle;

    public final ImageButton.ImageButtonStyle rotateStyle;
    public final ImageButton.ImageButtonStyle infoStyle2;

    /**
     * The touchHere region, also exposed as arrowRegion.
     */
    public final TextureRegion touchHint;
    public final TextureRegion boxWhiteRegion;
    public final NinePatch boxWhite;
    public final NinePatch verticalBar;

    public final NinePatch tableRegion;
    /**
     * Size 32 from the same TrueType file as ttfSmall, with nearest filtering; also exposed as
     * syllableFont.
     */
    public final BitmapFont ttfLarge;

    public final TextButton.TextButtonStyle letterNeoStyle;

    public final TextButton.TextButtonStyle letterNeoStyle26;

    /**
     * Loaded from robot14Whirte.fnt with no filter or markup set. tooltipStyle takes this font's
     * texture but draws with ttfSmall.
     */
    public final BitmapFont fontWhite14;
    /**
     * A second BitmapFont read from tondu28white.fnt, separate from fontWhite28 and left without
     * the filter and markup settings.
     */
    public final BitmapFont buttonFont;
    public final BitmapFont mediumFont;
    /** The game's instance skin (skin/skinGradation.pack), where boxWhite and table come from. */
    public final Skin uiSkin;

    // The names the word game (ResumeableScreen) reads these fonts and styles by; set at the end of
    // the constructor. The five it drops in dispose are not final.
    public final BitmapFont smallFont, labelFont, largeFont, scoreFont, titleFont, syllableFont, captionFont;
    public ImageButton.ImageButtonStyle backStyle, upperCaseStyle, lowerCaseStyle, spareStyle;
    public Label.LabelStyle labelStyle;
    public final ImageButton.ImageButtonStyle submitStyle, youtubeStyle, nextStyle, repeatStyle, infoStyle;
    public final TextButton.TextButtonStyle captionStyle, syllableStyle, compactSyllableStyle;
    // The screen's floor/background, table and question-panel images (the boxWhite, table and
    // verticalBarWall regions), the touch-here arrow and the answer-box cursor.
    public final Sprite plainSprite, tableSprite, panelSprite;
    public final TextureRegion arrowRegion, cursorRegion;



    /**
     * Loading fonts and setting texture filters creates and binds GL textures, so this constructor
     * has to run on the rendering thread.
     */
    public SkinResources(MainScreen res) {
        this.game = res;
        MainScreen a = res;
        uiSkin = res.skin;

        // AssetManager.get throws if skin/game.pack has not finished loading, so the screen must
        // load it before building this object.
        skinPack = a.assets.assetManager.get("skin/game.pack", TextureAtlas.class);

        atlasPack = new Skin();

        // Skin.addRegions registers every region of skinPack under its atlas name, which is how
        // the atlasPack lookups below find their images by name.
        atlasPack.addRegions(skinPack);

        MainScreen.fontFactory.getClass();
        // getClass() throws NullPointerException if MainScreen.fontFactory is null, even though
        // the font itself is created through a static call.
        BitmapFont roboto = FontFactory.createFont(14, "ttf/MilkyNice.ttf");
        ttfSmall = roboto;

        // Linear filtering smooths this font when it is scaled. The four .fnt fonts below get the
        // same setting, while the size 32 and 26 fonts use nearest.
        roboto.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Markup lets text drawn with this font carry inline color tags.
        roboto.getData().markupEnabled = true;

        // Every .fnt file here is read as an internal asset.
        Files.FileType trilemma = Files.FileType.Internal;
        FileHandle quantization = Gdx.files.getFileHandle("skin/fonts/tondu28white.fnt", trilemma);

        // Passing false keeps the glyphs unflipped, which suits a y-up coordinate system.
        BitmapFont painter = new BitmapFont(quantization, false);
        fontWhite28 = painter;

        painter.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        painter.getData().markupEnabled = true;

        FileHandle allocation = Gdx.files.getFileHandle("skin/fonts/cloudy32white.fnt", trilemma);

        BitmapFont blend = new BitmapFont(allocation, false);
        fontWhite32 = blend;

        blend.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        blend.getData().markupEnabled = true;

        FileHandle uniformity = Gdx.files.getFileHandle("skin/fonts/cloudy26black.fnt", trilemma);

        BitmapFont compiler = new BitmapFont(uniformity, false);
        fontBlack26 = compiler;

        compiler.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        compiler.getData().markupEnabled = true;

        FileHandle emulation = Gdx.files.getFileHandle("skin/fonts/cloudy22white.fnt", trilemma);

        BitmapFont scalar = new BitmapFont(emulation, false);
        fontWhite22 = scalar;

        scalar.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        scalar.getData().markupEnabled = true;

        // Each control-button style sets only imageUp and imageDisabled, so pressing the button
        // shows no separate image.
        buttonStyle1 = new ImageButton.ImageButtonStyle();

        buttonStyle1.imageUp = MainScreen.atlas.getDrawable("controlbuttons01");

        buttonStyle1.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons01d");

        buttonStyle2 = new ImageButton.ImageButtonStyle();

        buttonStyle2.imageUp = MainScreen.atlas.getDrawable("controlbuttons02");
        buttonStyle2.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons02d");

        buttonStyle3 = new ImageButton.ImageButtonStyle();
        buttonStyle3.imageUp = MainScreen.atlas.getDrawable("controlbuttons03");

        buttonStyle3.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons03d");

        ImageButton.ImageButtonStyle speed = new ImageButton.ImageButtonStyle();

        speed.imageUp = MainScreen.atlas.getDrawable("controlbuttons05");

        speed.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons05d");

        // playStyle switches between its up and down images on press, unlike the control styles,
        // which change only when disabled.
        playStyle = new ImageButton.ImageButtonStyle();

        playStyle.imageUp = MainScreen.atlas.getDrawable("playWordUp");

        playStyle.imageDown = MainScreen.atlas.getDrawable("playWordDown");

        tutorialStyle = new ImageButton.ImageButtonStyle();

        tutorialStyle.imageUp = MainScreen.atlas.getDrawable("tutorialOnYoutube");
        // The same image is used when disabled, so disabling the button leaves its look unchanged.
        tutorialStyle.imageDisabled = MainScreen.atlas.getDrawable("tutorialOnYoutube");


        // Also exposed as labelStyle. It draws with fontWhite28, and its fontColor is set to null.
        Label.LabelStyle label = new Label.LabelStyle();
        checkStyle = label;

        label.font = fontWhite28;
        label.fontColor = null;

        mediaStyle = new ImageButton.ImageButtonStyle();

        // mediaStyle draws from atlasPack, that is the game.pack regions, not from
        // MainScreen.atlas.
        mediaStyle.imageUp = atlasPack.getDrawable("mediaPlayerSingle01");
        mediaStyle.imageDisabled = atlasPack.getDrawable("mediaPlayerSingle01d");

        ImageButton.ImageButtonStyle media3 = new ImageButton.ImageButtonStyle();
        media3.imageUp = atlasPack.getDrawable("mediaPlayerSingle03");
        media3.imageDisabled = atlasPack.getDrawable("mediaPlayerSingle03d");

        // For bonusStyle and letterStyle, up and down use the same image, so a press shows no
        // change; only the disabled image differs.
        bonusStyle = new ImageButton.ImageButtonStyle();

        bonusStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons18");
        bonusStyle.imageDown = MainScreen.atlas.getDrawable("controlbuttons18");
        bonusStyle.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons18d");

        letterStyle = new ImageButton.ImageButtonStyle();

        letterStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons19");
        letterStyle.imageDown = MainScreen.atlas.getDrawable("controlbuttons19");
        letterStyle.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons19d");

        boxWhite = uiSkin.getPatch("boxWhite");
        // The name verticalBarWall is read here as a patch and again at the end as the region
        // behind panelSprite.
        verticalBar = MainScreen.atlas.getPatch("verticalBarWall");

        MainScreen.atlas.getRegion("starCartoon");
        touchHint = MainScreen.atlas.getRegion("touchHere");

        MainScreen.atlas.getRegion("wallClock");

        uiSkin.getRegion("boxWhite");

        tableRegion = uiSkin.getPatch("table");

        MainScreen.atlas.getRegion("letterBG");

        BitmapFont font = buttonFont = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/tondu28white.fnt", trilemma), false);

        TextButton.TextButtonStyle red = RolloutParameterAdapter.createBuilder(font.getRegion().getTexture(), 2, 2);

        red.font = font;

        red.fontColor = Color.WHITE;

        NinePatch up = atlasPack.getPatch("buttonKataChecked");
        red.up = new NinePatchDrawable(up);

        NinePatch disabled = atlasPack.getPatch("buttonKataDis");
        red.down = new NinePatchDrawable(disabled);

        NinePatch down = atlasPack.getPatch("buttonKataUp");
        red.checked = new NinePatchDrawable(down);

        NinePatch over = atlasPack.getPatch("buttonKataChecked");
        red.disabled = new NinePatchDrawable(over);

        MainScreen.fontFactory.getClass();
        // Size 32 from the same TrueType file. Nearest filtering keeps glyph edges sharp instead
        // of blending texels when scaled.
        BitmapFont bigFont = FontFactory.createFont(32, "ttf/MilkyNice.ttf");
        ttfLarge = bigFont;

        bigFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        bigFont.getData().markupEnabled = true;

        // All four states of letterNeoStyle share the letterNeoBG patch, each wrapped in its own
        // drawable, and the text stays white when pressed. The button therefore looks the same in
        // every state.
        TextButton.TextButtonStyle big = new TextButton.TextButtonStyle();
        letterNeoStyle = big;

        big.font = bigFont;

        big.fontColor = Color.WHITE;

        big.downFontColor = Color.WHITE;

        NinePatch bgUp = MainScreen.atlas.getPatch("letterNeoBG");
        big.up = new NinePatchDrawable(bgUp);

        NinePatch bgDown = MainScreen.atlas.getPatch("letterNeoBG");
        big.down = new NinePatchDrawable(bgDown);

        NinePatch bgDis = MainScreen.atlas.getPatch("letterNeoBG");
        big.checked = new NinePatchDrawable(bgDis);

        NinePatch bgOver = MainScreen.atlas.getPatch("letterNeoBG");
        big.disabled = new NinePatchDrawable(bgOver);

        MainScreen.fontFactory.getClass();
        // A size 26 font built like ttfLarge, feeding letterNeoStyle26, which mirrors
        // letterNeoStyle with this smaller font. The local variable shadows the field, so the
        // field is set through this.
        BitmapFont mediumFont = FontFactory.createFont(26, "ttf/MilkyNice.ttf");
        this.mediumFont = mediumFont;



        mediumFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        mediumFont.getData().markupEnabled = true;

        TextButton.TextButtonStyle med = new TextButton.TextButtonStyle();
        letterNeoStyle26 = med;

        med.font = mediumFont;

        med.fontColor = Color.WHITE;
        med.downFontColor = Color.WHITE;

        NinePatch mUp = MainScreen.atlas.getPatch("letterNeoBG");
        med.up = new NinePatchDrawable(mUp);

        NinePatch mDown = MainScreen.atlas.getPatch("letterNeoBG");
        med.down = new NinePatchDrawable(mDown);

        NinePatch mDisable = MainScreen.atlas.getPatch("letterNeoBG");
        med.checked = new NinePatchDrawable(mDisable);

        NinePatch mOver = MainScreen.atlas.getPatch("letterNeoBG");
        med.disabled = new NinePatchDrawable(mOver);

        atlasPack.getRegion("flash");
        MainScreen.atlas.getRegion("cloud5");
        MainScreen.atlas.getRegion("cloud4");

        atlasPack.getRegion("fence");
        atlasPack.getRegion("flower");

        // This region object is later both the source of plainSprite and cursorRegion itself.
        boxWhiteRegion = uiSkin.getRegion("boxWhite");

        atlasPack.getRegion("food");
        atlasPack.getRegion("egg");
        atlasPack.getPatch("mainBase");
        uiSkin.getRegion("boxWhite");
        atlasPack.getRegion("smoke");

        atlasPack.getRegion("level1");
        atlasPack.getRegion("level2");
        atlasPack.getRegion("level3");
        atlasPack.getRegion("leveltop1");
        atlasPack.getRegion("leveltop2");
        atlasPack.getRegion("leveltop3");

        atlasPack.getRegion("plusOne");
        atlasPack.getRegion("plusTwo");
        atlasPack.getRegion("butterfly");

        fontWhite14 = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/robot14Whirte.fnt", trilemma), false);

        // The style comes from createBuilder using fontWhite14's texture, but its font is replaced
        // with ttfSmall below, and its disabled state is not set here.
        tooltipStyle = RolloutParameterAdapter.createBuilder(fontWhite14.getRegion().getTexture(), 2, 2);

        tooltipStyle.font = ttfSmall;

        tooltipStyle.fontColor = Color.WHITE;

        // The up, down and checked states share the tooltips drawable.
        tooltipStyle.up = MainScreen.atlas.getDrawable("tooltips");

        tooltipStyle.down = MainScreen.atlas.getDrawable("tooltips");

        tooltipStyle.checked = MainScreen.atlas.getDrawable("tooltips");

        soundStyle = new ImageButton.ImageButtonStyle();


        // soundStyle shows backButtonEN normally and backButton when checked, so toggling the
        // checked state swaps the image.
        soundStyle.imageUp = MainScreen.atlas.getDrawable("backButtonEN");
        soundStyle.imageChecked = MainScreen.atlas.getDrawable("backButton");

        rotateStyle = new ImageButton.ImageButtonStyle();
        rotateStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons05");

        rotateStyle.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons05d");

        ImageButton.ImageButtonStyle info2 = new ImageButton.ImageButtonStyle();
        infoStyle2 = info2;

        info2.imageUp = MainScreen.atlas.getDrawable("btInfo");
        info2.imageDisabled = MainScreen.atlas.getDrawable("btInfo");

        // Each pair of names below shares one instance, so changing a style or font through either
        // name changes it under the other as well.
        smallFont = ttfSmall;
        labelFont = fontWhite28;
        largeFont = fontWhite32;
        scoreFont = fontBlack26;
        titleFont = fontWhite22;
        syllableFont = ttfLarge;
        captionFont = fontWhite14;
        backStyle = buttonStyle1;
        upperCaseStyle = buttonStyle2;
        lowerCaseStyle = buttonStyle3;
        spareStyle = mediaStyle;
        labelStyle = checkStyle;
        submitStyle = playStyle;
        youtubeStyle = tutorialStyle;
        nextStyle = bonusStyle;
        repeatStyle = letterStyle;
        infoStyle = infoStyle2;
        captionStyle = tooltipStyle;
        syllableStyle = letterNeoStyle;
        compactSyllableStyle = letterNeoStyle26;
        // Each Sprite is a new object over its region, so moving or tinting one does not change
        // the shared region or the other sprites.
        plainSprite = new Sprite(boxWhiteRegion);
        tableSprite = new Sprite(uiSkin.getRegion("table"));
        panelSprite = new Sprite(MainScreen.atlas.getRegion("verticalBarWall"));
        arrowRegion = touchHint;
        // cursorRegion is the same boxWhite region object as boxWhiteRegion, the one behind
        // plainSprite.
        cursorRegion = boxWhiteRegion;

    }
}
