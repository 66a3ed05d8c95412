package unnamed;

import com.badlogic.gdx.backends.android.AndroidFileHandle;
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

    public final BitmapFont ttfSmall;
    public final BitmapFont fontWhite28;
    public final BitmapFont fontWhite32;
    public final BitmapFont fontBlack26;
    public final BitmapFont fontWhite22;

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
    public final ImageButton.ImageButtonStyle backStyle;

    public final ImageButton.ImageButtonStyle infoStyle;
    public final ImageButton.ImageButtonStyle infoStyle2;

    public final TextureRegion touchHint;
    public final TextureRegion boxWhiteRegion;
    public final NinePatch boxWhite;
    public final NinePatch verticalBar;

    public final NinePatch tableRegion;
    public final BitmapFont ttfLarge;

    public final TextButton.TextButtonStyle letterNeoStyle;

    public final TextButton.TextButtonStyle letterNeoStyle26;

    public final BitmapFont fontWhite14;


    /**
     * The skin pack must already be loaded under "skin/game.pack"; the get call happens before any
     * other step.
     */
    public SkinResources(MainScreen res) {
        this.game = res;
        MainScreen a = res;

        skinPack = (TextureAtlas) a.resources.manager.get(TextureAtlas.class, "skin/game.pack");

        atlasPack = new Skin();

        // Regions must be added before any atlasPack lookup below.
        atlasPack.addRegions(skinPack);

        MainScreen.fontFactory.getClass();
        // Each font gets the same scale and flag setting right after creation, so every one
        // renders alike.
        BitmapFont roboto = FontFactory.createFont(14, "ttf/MilkyNice.ttf");
        ttfSmall = roboto;

        // Small fonts use scale 2 while the 32 and 26 point fonts below use 1.
        roboto.c().a.q(2, 2);
        roboto.q.F = true;

        Files.FileType trilemma = Files.FileType.Internal;
        AndroidFileHandle quantization = new AndroidFileHandle(Gdx.files.assets, "skin/fonts/tondu28white.fnt", trilemma);

        BitmapFont painter = new BitmapFont(quantization, false);
        fontWhite28 = painter;

        painter.c().a.q(2, 2);
        painter.q.F = true;

        AndroidFileHandle allocation = new AndroidFileHandle(Gdx.files.assets, "skin/fonts/cloudy32white.fnt", trilemma);

        BitmapFont blend = new BitmapFont(allocation, false);
        fontWhite32 = blend;

        blend.c().a.q(2, 2);
        blend.q.F = true;

        AndroidFileHandle uniformity = new AndroidFileHandle(Gdx.files.assets, "skin/fonts/cloudy26black.fnt", trilemma);

        BitmapFont compiler = new BitmapFont(uniformity, false);
        fontBlack26 = compiler;

        compiler.c().a.q(2, 2);
        compiler.q.F = true;

        AndroidFileHandle emulation = new AndroidFileHandle(Gdx.files.assets, "skin/fonts/cloudy22white.fnt", trilemma);

        BitmapFont scalar = new BitmapFont(emulation, false);
        fontWhite22 = scalar;

        scalar.c().a.q(2, 2);
        scalar.q.F = true;

        buttonStyle1 = new ImageButton.ImageButtonStyle();

        buttonStyle1.f = MainScreen.atlas.getDrawable("controlbuttons01");

        buttonStyle1.h = MainScreen.atlas.getDrawable("controlbuttons01d");

        buttonStyle2 = new ImageButton.ImageButtonStyle();

        buttonStyle2.f = MainScreen.atlas.getDrawable("controlbuttons02");
        buttonStyle2.h = MainScreen.atlas.getDrawable("controlbuttons02d");

        buttonStyle3 = new ImageButton.ImageButtonStyle();
        buttonStyle3.f = MainScreen.atlas.getDrawable("controlbuttons03");

        buttonStyle3.h = MainScreen.atlas.getDrawable("controlbuttons03d");

        // These styles are built but stored in locals only and not kept on the object.
        ImageButton.ImageButtonStyle speed = new ImageButton.ImageButtonStyle();

        speed.f = MainScreen.atlas.getDrawable("controlbuttons05");

        speed.h = MainScreen.atlas.getDrawable("controlbuttons05d");

        playStyle = new ImageButton.ImageButtonStyle();

        playStyle.f = MainScreen.atlas.getDrawable("playWordUp");

        playStyle.g = MainScreen.atlas.getDrawable("playWordDown");

        tutorialStyle = new ImageButton.ImageButtonStyle();

        tutorialStyle.f = MainScreen.atlas.getDrawable("tutorialOnYoutube");
        tutorialStyle.h = MainScreen.atlas.getDrawable("tutorialOnYoutube");


        Label.LabelStyle label = new Label.LabelStyle();
        checkStyle = label;

        label.a = fontWhite28;
        label.b = null;

        mediaStyle = new ImageButton.ImageButtonStyle();

        // Media styles come from atlasPack, unlike most buttons, which use the shared atlas.
        mediaStyle.f = atlasPack.getDrawable("mediaPlayerSingle01");
        mediaStyle.h = atlasPack.getDrawable("mediaPlayerSingle01d");

        ImageButton.ImageButtonStyle media3 = new ImageButton.ImageButtonStyle();
        media3.f = atlasPack.getDrawable("mediaPlayerSingle03");
        media3.h = atlasPack.getDrawable("mediaPlayerSingle03d");

        bonusStyle = new ImageButton.ImageButtonStyle();

        bonusStyle.f = MainScreen.atlas.getDrawable("controlbuttons18");
        bonusStyle.g = MainScreen.atlas.getDrawable("controlbuttons18");
        bonusStyle.h = MainScreen.atlas.getDrawable("controlbuttons18d");

        letterStyle = new ImageButton.ImageButtonStyle();

        letterStyle.f = MainScreen.atlas.getDrawable("controlbuttons19");
        letterStyle.g = MainScreen.atlas.getDrawable("controlbuttons19");
        letterStyle.h = MainScreen.atlas.getDrawable("controlbuttons19d");

        boxWhite = res.uiSkin.getPatch("boxWhite");
        verticalBar = MainScreen.atlas.getPatch("verticalBarWall");

        // A lookup whose result is not kept still runs, and may fail if the region name is
        // missing.
        MainScreen.atlas.getRegion("starCartoon");
        touchHint = MainScreen.atlas.getRegion("touchHere");

        MainScreen.atlas.getRegion("wallClock");

        res.uiSkin.getRegion("boxWhite");

        tableRegion = res.uiSkin.getPatch("table");

        MainScreen.atlas.getRegion("letterBG");

        // This font is a second load of the tondu28 file, separate from fontWhite28.
        BitmapFont font = new BitmapFont(new AndroidFileHandle(Gdx.files.assets, "skin/fonts/tondu28white.fnt", trilemma), false);

        TextButton.TextButtonStyle red = RolloutParameterAdapter.createBuilder(font.c().a, 2, 2);

        red.f = font;

        red.g = Color.WHITE;

        // The checked patch is used for both the up and over states.
        NinePatch up = atlasPack.getPatch("buttonKataChecked");
        red.a = new NinePatchDrawable(up);

        NinePatch disabled = atlasPack.getPatch("buttonKataDis");
        red.b = new NinePatchDrawable(disabled);

        NinePatch down = atlasPack.getPatch("buttonKataUp");
        red.d = new NinePatchDrawable(down);

        NinePatch over = atlasPack.getPatch("buttonKataChecked");
        red.e = new NinePatchDrawable(over);

        MainScreen.fontFactory.getClass();
        BitmapFont bigFont = FontFactory.createFont(32, "ttf/MilkyNice.ttf");
        ttfLarge = bigFont;

        bigFont.c().a.q(1, 1);
        bigFont.q.F = true;

        TextButton.TextButtonStyle big = new TextButton.TextButtonStyle();
        letterNeoStyle = big;

        big.f = bigFont;

        big.g = Color.WHITE;

        big.h = Color.WHITE;

        // All four states reuse one background patch, so the button looks the same when pressed or
        // disabled.
        NinePatch bgUp = MainScreen.atlas.getPatch("letterNeoBG");
        big.a = new NinePatchDrawable(bgUp);

        NinePatch bgDown = MainScreen.atlas.getPatch("letterNeoBG");
        big.b = new NinePatchDrawable(bgDown);

        NinePatch bgDis = MainScreen.atlas.getPatch("letterNeoBG");
        big.d = new NinePatchDrawable(bgDis);

        NinePatch bgOver = MainScreen.atlas.getPatch("letterNeoBG");
        big.e = new NinePatchDrawable(bgOver);

        MainScreen.fontFactory.getClass();
        BitmapFont mediumFont = FontFactory.createFont(26, "ttf/MilkyNice.ttf");

        mediumFont.c().a.q(1, 1);
        mediumFont.q.F = true;

        TextButton.TextButtonStyle med = new TextButton.TextButtonStyle();
        letterNeoStyle26 = med;

        med.f = mediumFont;

        med.g = Color.WHITE;
        med.h = Color.WHITE;

        // Same single background as the large style, at 26 point.
        NinePatch mUp = MainScreen.atlas.getPatch("letterNeoBG");
        med.a = new NinePatchDrawable(mUp);

        NinePatch mDown = MainScreen.atlas.getPatch("letterNeoBG");
        med.b = new NinePatchDrawable(mDown);

        NinePatch mDisable = MainScreen.atlas.getPatch("letterNeoBG");
        med.d = new NinePatchDrawable(mDisable);

        NinePatch mOver = MainScreen.atlas.getPatch("letterNeoBG");
        med.e = new NinePatchDrawable(mOver);

        // These lookups touch regions without storing them; a missing name still surfaces here.
        atlasPack.getRegion("flash");
        MainScreen.atlas.getRegion("cloud5");
        MainScreen.atlas.getRegion("cloud4");

        atlasPack.getRegion("fence");
        atlasPack.getRegion("flower");

        boxWhiteRegion = res.uiSkin.getRegion("boxWhite");

        atlasPack.getRegion("food");
        atlasPack.getRegion("egg");
        atlasPack.getPatch("mainBase");
        res.uiSkin.getRegion("boxWhite");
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

        fontWhite14 = new BitmapFont(new AndroidFileHandle(Gdx.files.assets, "skin/fonts/robot14Whirte.fnt", trilemma), false);

        // The builder takes its data from fontWhite14, but ttfSmall is the font actually drawn.
        tooltipStyle = RolloutParameterAdapter.createBuilder(fontWhite14.c().a, 2, 2);

        tooltipStyle.f = ttfSmall;

        tooltipStyle.g = Color.WHITE;

        tooltipStyle.a = MainScreen.atlas.getDrawable("tooltips");

        tooltipStyle.b = MainScreen.atlas.getDrawable("tooltips");

        tooltipStyle.d = MainScreen.atlas.getDrawable("tooltips");

        backStyle = new ImageButton.ImageButtonStyle();

        // The back button uses two separate images for its f and i states.
        backStyle.f = MainScreen.atlas.getDrawable("backButtonEN");
        backStyle.i = MainScreen.atlas.getDrawable("backButton");

        infoStyle = new ImageButton.ImageButtonStyle();
        infoStyle.f = MainScreen.atlas.getDrawable("controlbuttons05");

        infoStyle.h = MainScreen.atlas.getDrawable("controlbuttons05d");

        ImageButton.ImageButtonStyle info2 = new ImageButton.ImageButtonStyle();
        infoStyle2 = info2;

        info2.f = MainScreen.atlas.getDrawable("btInfo");
        info2.h = MainScreen.atlas.getDrawable("btInfo");
    }
}
