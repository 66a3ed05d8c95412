package unnamed;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

/**
 * Loads fonts, drawables and button styles once from the loaded skin pack and the shared atlases.
 */
public final class SkinResources {
    public final MainScreen game;
    final public TextureAtlas skinPack;
    final public Skin atlasPack;

    public final BitmapFont smallFont;
    public final BitmapFont labelFont;
    public final BitmapFont largeFont;
    public final BitmapFont scoreFont;
    public final BitmapFont titleFont;

    public ImageButton.ImageButtonStyle backStyle;
    public ImageButton.ImageButtonStyle upperCaseStyle;
    public ImageButton.ImageButtonStyle lowerCaseStyle;

    public final ImageButton.ImageButtonStyle submitStyle;
    public final ImageButton.ImageButtonStyle youtubeStyle;

    public final TextButton.TextButtonStyle captionStyle;
    public Label.LabelStyle labelStyle;

    public ImageButton.ImageButtonStyle spareStyle;
    public final ImageButton.ImageButtonStyle nextStyle;

    public final ImageButton.ImageButtonStyle repeatStyle;
    public final ImageButton.ImageButtonStyle soundStyle;

    public final ImageButton.ImageButtonStyle rotateStyle;
    public final ImageButton.ImageButtonStyle infoStyle;

    public final TextureRegion touchHint;
    public final TextureRegion boxWhiteRegion;
    public final NinePatch boxWhite;
    public final NinePatch verticalBar;

    public final NinePatch tableRegion;
    public final BitmapFont syllableFont;

    public final TextButton.TextButtonStyle syllableStyle;

    public final TextButton.TextButtonStyle compactSyllableStyle;

    public final BitmapFont captionFont;
    public final BitmapFont buttonFont;
    public final BitmapFont mediumFont;
    /** The game's instance skin (skin/skinGradation.pack), where boxWhite and table come from. */
    public final Skin uiSkin;


    /**
     * The skin pack must already be loaded under "skin/game.pack"; the get call happens before any
     * other step.
     */
    public SkinResources(MainScreen res) {
        this.game = res;
        MainScreen a = res;
        uiSkin = res.skin;

        skinPack = a.assets.assetManager.get("skin/game.pack", TextureAtlas.class);

        atlasPack = new Skin();

        // Regions must be added before any atlasPack lookup below.
        atlasPack.addRegions(skinPack);

        MainScreen.fontFactory.getClass();
        // Each font gets the same scale and flag setting right after creation, so every one
        // renders alike.
        BitmapFont roboto = TextHelper.createFont(14, "ttf/MilkyNice.ttf");
        smallFont = roboto;

        // Small fonts use scale 2 while the 32 and 26 point fonts below use 1.
        roboto.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        roboto.getData().markupEnabled = true;

        Files.FileType trilemma = Files.FileType.Internal;
        FileHandle quantization = Gdx.files.getFileHandle("skin/fonts/tondu28white.fnt", trilemma);

        BitmapFont painter = new BitmapFont(quantization, false);
        labelFont = painter;

        painter.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        painter.getData().markupEnabled = true;

        FileHandle allocation = Gdx.files.getFileHandle("skin/fonts/cloudy32white.fnt", trilemma);

        BitmapFont blend = new BitmapFont(allocation, false);
        largeFont = blend;

        blend.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        blend.getData().markupEnabled = true;

        FileHandle uniformity = Gdx.files.getFileHandle("skin/fonts/cloudy26black.fnt", trilemma);

        BitmapFont compiler = new BitmapFont(uniformity, false);
        scoreFont = compiler;

        compiler.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        compiler.getData().markupEnabled = true;

        FileHandle emulation = Gdx.files.getFileHandle("skin/fonts/cloudy22white.fnt", trilemma);

        BitmapFont scalar = new BitmapFont(emulation, false);
        titleFont = scalar;

        scalar.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        scalar.getData().markupEnabled = true;

        backStyle = new ImageButton.ImageButtonStyle();

        backStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons01");

        backStyle.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons01d");

        upperCaseStyle = new ImageButton.ImageButtonStyle();

        upperCaseStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons02");
        upperCaseStyle.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons02d");

        lowerCaseStyle = new ImageButton.ImageButtonStyle();
        lowerCaseStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons03");

        lowerCaseStyle.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons03d");

        // These styles are built but stored in locals only and not kept on the object.
        ImageButton.ImageButtonStyle speed = new ImageButton.ImageButtonStyle();

        speed.imageUp = MainScreen.atlas.getDrawable("controlbuttons05");

        speed.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons05d");

        submitStyle = new ImageButton.ImageButtonStyle();

        submitStyle.imageUp = MainScreen.atlas.getDrawable("playWordUp");

        submitStyle.imageDown = MainScreen.atlas.getDrawable("playWordDown");

        youtubeStyle = new ImageButton.ImageButtonStyle();

        youtubeStyle.imageUp = MainScreen.atlas.getDrawable("tutorialOnYoutube");
        youtubeStyle.imageDisabled = MainScreen.atlas.getDrawable("tutorialOnYoutube");


        Label.LabelStyle label = new Label.LabelStyle();
        labelStyle = label;

        label.font = labelFont;
        label.fontColor = null;

        spareStyle = new ImageButton.ImageButtonStyle();

        // Media styles come from atlasPack, unlike most buttons, which use the shared atlas.
        spareStyle.imageUp = atlasPack.getDrawable("mediaPlayerSingle01");
        spareStyle.imageDisabled = atlasPack.getDrawable("mediaPlayerSingle01d");

        ImageButton.ImageButtonStyle media3 = new ImageButton.ImageButtonStyle();
        media3.imageUp = atlasPack.getDrawable("mediaPlayerSingle03");
        media3.imageDisabled = atlasPack.getDrawable("mediaPlayerSingle03d");

        nextStyle = new ImageButton.ImageButtonStyle();

        nextStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons18");
        nextStyle.imageDown = MainScreen.atlas.getDrawable("controlbuttons18");
        nextStyle.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons18d");

        repeatStyle = new ImageButton.ImageButtonStyle();

        repeatStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons19");
        repeatStyle.imageDown = MainScreen.atlas.getDrawable("controlbuttons19");
        repeatStyle.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons19d");

        boxWhite = uiSkin.getPatch("boxWhite");
        verticalBar = MainScreen.atlas.getPatch("verticalBarWall");

        // A lookup whose result is not kept still runs, and may fail if the region name is
        // missing.
        MainScreen.atlas.getRegion("starCartoon");
        touchHint = MainScreen.atlas.getRegion("touchHere");

        MainScreen.atlas.getRegion("wallClock");

        uiSkin.getRegion("boxWhite");

        tableRegion = uiSkin.getPatch("table");

        MainScreen.atlas.getRegion("letterBG");

        // This font is a second load of the tondu28 file, separate from fontWhite28.
        BitmapFont font = buttonFont = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/tondu28white.fnt", trilemma), false);

        TextButton.TextButtonStyle red = RolloutParameterAdapter.createBuilder(font.getRegion().getTexture(), 2, 2);

        red.font = font;

        red.fontColor = Color.WHITE;

        // The checked patch is used for both the up and over states.
        NinePatch up = atlasPack.getPatch("buttonKataChecked");
        red.up = new NinePatchDrawable(up);

        NinePatch disabled = atlasPack.getPatch("buttonKataDis");
        red.down = new NinePatchDrawable(disabled);

        NinePatch down = atlasPack.getPatch("buttonKataUp");
        red.checked = new NinePatchDrawable(down);

        NinePatch over = atlasPack.getPatch("buttonKataChecked");
        red.disabled = new NinePatchDrawable(over);

        MainScreen.fontFactory.getClass();
        BitmapFont bigFont = TextHelper.createFont(32, "ttf/MilkyNice.ttf");
        syllableFont = bigFont;

        bigFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        bigFont.getData().markupEnabled = true;

        TextButton.TextButtonStyle big = new TextButton.TextButtonStyle();
        syllableStyle = big;

        big.font = bigFont;

        big.fontColor = Color.WHITE;

        big.downFontColor = Color.WHITE;

        // All four states reuse one background patch, so the button looks the same when pressed or
        // disabled.
        NinePatch bgUp = MainScreen.atlas.getPatch("letterNeoBG");
        big.up = new NinePatchDrawable(bgUp);

        NinePatch bgDown = MainScreen.atlas.getPatch("letterNeoBG");
        big.down = new NinePatchDrawable(bgDown);

        NinePatch bgDis = MainScreen.atlas.getPatch("letterNeoBG");
        big.checked = new NinePatchDrawable(bgDis);

        NinePatch bgOver = MainScreen.atlas.getPatch("letterNeoBG");
        big.disabled = new NinePatchDrawable(bgOver);

        MainScreen.fontFactory.getClass();
        mediumFont = TextHelper.createFont(26, "ttf/MilkyNice.ttf");


        mediumFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        mediumFont.getData().markupEnabled = true;

        TextButton.TextButtonStyle med = new TextButton.TextButtonStyle();
        compactSyllableStyle = med;

        med.font = mediumFont;

        med.fontColor = Color.WHITE;
        med.downFontColor = Color.WHITE;

        // Same single background as the large style, at 26 point.
        NinePatch mUp = MainScreen.atlas.getPatch("letterNeoBG");
        med.up = new NinePatchDrawable(mUp);

        NinePatch mDown = MainScreen.atlas.getPatch("letterNeoBG");
        med.down = new NinePatchDrawable(mDown);

        NinePatch mDisable = MainScreen.atlas.getPatch("letterNeoBG");
        med.checked = new NinePatchDrawable(mDisable);

        NinePatch mOver = MainScreen.atlas.getPatch("letterNeoBG");
        med.disabled = new NinePatchDrawable(mOver);

        // These lookups touch regions without storing them; a missing name still surfaces here.
        atlasPack.getRegion("flash");
        MainScreen.atlas.getRegion("cloud5");
        MainScreen.atlas.getRegion("cloud4");

        atlasPack.getRegion("fence");
        atlasPack.getRegion("flower");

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

        captionFont = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/robot14Whirte.fnt", trilemma), false);

        // The builder takes its texture from captionFont, but smallFont is the font actually drawn.
        captionStyle = RolloutParameterAdapter.createBuilder(captionFont.getRegion().getTexture(), 2, 2);

        captionStyle.font = smallFont;

        captionStyle.fontColor = Color.WHITE;

        captionStyle.up = MainScreen.atlas.getDrawable("tooltips");

        captionStyle.down = MainScreen.atlas.getDrawable("tooltips");

        captionStyle.checked = MainScreen.atlas.getDrawable("tooltips");

        soundStyle = new ImageButton.ImageButtonStyle();

        // The language badge over the back button: backButtonEN, and backButton when checked.

        soundStyle.imageUp = MainScreen.atlas.getDrawable("backButtonEN");
        soundStyle.imageChecked = MainScreen.atlas.getDrawable("backButton");

        rotateStyle = new ImageButton.ImageButtonStyle();
        rotateStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons05");

        rotateStyle.imageDisabled = MainScreen.atlas.getDrawable("controlbuttons05d");

        ImageButton.ImageButtonStyle info2 = new ImageButton.ImageButtonStyle();
        infoStyle = info2;

        info2.imageUp = MainScreen.atlas.getDrawable("btInfo");
        info2.imageDisabled = MainScreen.atlas.getDrawable("btInfo");
    }
}
