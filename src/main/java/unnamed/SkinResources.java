package unnamed;

/**
 * Loads fonts, drawables and button styles once from the loaded skin pack and the shared atlases.
 */
public final class SkinResources {
    public final GameApp game;
    final public SkinPack skinPack;
    final public SkinAtlasBuilder atlasPack;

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

    public final LabelButton.TextButtonStyle tooltipStyle;
    public TextLabel.LabelStyle checkStyle;

    public ImageButton.ImageButtonStyle mediaStyle;
    public final ImageButton.ImageButtonStyle bonusStyle;

    public final ImageButton.ImageButtonStyle letterStyle;
    public final ImageButton.ImageButtonStyle backStyle;

    public final ImageButton.ImageButtonStyle infoStyle;
    public final ImageButton.ImageButtonStyle infoStyle2;

    public final Drawable3 touchHint;
    public final Drawable3 boxWhiteRegion;
    public final TexturePatch boxWhite;
    public final TexturePatch verticalBar;

    public final TexturePatch tableRegion;
    public final BitmapFont ttfLarge;

    public final LabelButton.TextButtonStyle letterNeoStyle;

    public final LabelButton.TextButtonStyle letterNeoStyle26;

    public final BitmapFont fontWhite14;


    /**
     * The skin pack must already be loaded under "skin/game.pack"; the get call happens before any
     * other step.
     */
    public SkinResources(GameApp res) {
        this.game = res;
        GameApp a = res;

        skinPack = (SkinPack) a.resources.manager.get(SkinPack.class, "skin/game.pack");

        atlasPack = new SkinAtlasBuilder();

        // Regions must be added before any atlasPack lookup below.
        atlasPack.addRegions(skinPack);

        GameApp.fontFactory.getClass();
        // Each font gets the same scale and flag setting right after creation, so every one
        // renders alike.
        BitmapFont roboto = FontFactory.createFont(14, "ttf/MilkyNice.ttf");
        ttfSmall = roboto;

        // Small fonts use scale 2 while the 32 and 26 point fonts below use 1.
        roboto.c().a.q(2, 2);
        roboto.q.F = true;

        AssetLocation.FileType trilemma = AssetLocation.FileType.Internal;
        AssetFileHandle quantization = new AssetFileHandle(App.files.assets, "skin/fonts/tondu28white.fnt", trilemma);

        BitmapFont painter = new BitmapFont(quantization, false);
        fontWhite28 = painter;

        painter.c().a.q(2, 2);
        painter.q.F = true;

        AssetFileHandle allocation = new AssetFileHandle(App.files.assets, "skin/fonts/cloudy32white.fnt", trilemma);

        BitmapFont blend = new BitmapFont(allocation, false);
        fontWhite32 = blend;

        blend.c().a.q(2, 2);
        blend.q.F = true;

        AssetFileHandle uniformity = new AssetFileHandle(App.files.assets, "skin/fonts/cloudy26black.fnt", trilemma);

        BitmapFont compiler = new BitmapFont(uniformity, false);
        fontBlack26 = compiler;

        compiler.c().a.q(2, 2);
        compiler.q.F = true;

        AssetFileHandle emulation = new AssetFileHandle(App.files.assets, "skin/fonts/cloudy22white.fnt", trilemma);

        BitmapFont scalar = new BitmapFont(emulation, false);
        fontWhite22 = scalar;

        scalar.c().a.q(2, 2);
        scalar.q.F = true;

        buttonStyle1 = new ImageButton.ImageButtonStyle();

        buttonStyle1.f = GameApp.atlas.getDrawable("controlbuttons01");

        buttonStyle1.h = GameApp.atlas.getDrawable("controlbuttons01d");

        buttonStyle2 = new ImageButton.ImageButtonStyle();

        buttonStyle2.f = GameApp.atlas.getDrawable("controlbuttons02");
        buttonStyle2.h = GameApp.atlas.getDrawable("controlbuttons02d");

        buttonStyle3 = new ImageButton.ImageButtonStyle();
        buttonStyle3.f = GameApp.atlas.getDrawable("controlbuttons03");

        buttonStyle3.h = GameApp.atlas.getDrawable("controlbuttons03d");

        // These styles are built but stored in locals only and not kept on the object.
        ImageButton.ImageButtonStyle speed = new ImageButton.ImageButtonStyle();

        speed.f = GameApp.atlas.getDrawable("controlbuttons05");

        speed.h = GameApp.atlas.getDrawable("controlbuttons05d");

        playStyle = new ImageButton.ImageButtonStyle();

        playStyle.f = GameApp.atlas.getDrawable("playWordUp");

        playStyle.g = GameApp.atlas.getDrawable("playWordDown");

        tutorialStyle = new ImageButton.ImageButtonStyle();

        tutorialStyle.f = GameApp.atlas.getDrawable("tutorialOnYoutube");
        tutorialStyle.h = GameApp.atlas.getDrawable("tutorialOnYoutube");


        TextLabel.LabelStyle label = new TextLabel.LabelStyle();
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

        bonusStyle.f = GameApp.atlas.getDrawable("controlbuttons18");
        bonusStyle.g = GameApp.atlas.getDrawable("controlbuttons18");
        bonusStyle.h = GameApp.atlas.getDrawable("controlbuttons18d");

        letterStyle = new ImageButton.ImageButtonStyle();

        letterStyle.f = GameApp.atlas.getDrawable("controlbuttons19");
        letterStyle.g = GameApp.atlas.getDrawable("controlbuttons19");
        letterStyle.h = GameApp.atlas.getDrawable("controlbuttons19d");

        boxWhite = res.uiSkin.getPatch("boxWhite");
        verticalBar = GameApp.atlas.getPatch("verticalBarWall");

        // A lookup whose result is not kept still runs, and may fail if the region name is
        // missing.
        GameApp.atlas.getRegion("starCartoon");
        touchHint = GameApp.atlas.getRegion("touchHere");

        GameApp.atlas.getRegion("wallClock");

        res.uiSkin.getRegion("boxWhite");

        tableRegion = res.uiSkin.getPatch("table");

        GameApp.atlas.getRegion("letterBG");

        // This font is a second load of the tondu28 file, separate from fontWhite28.
        BitmapFont font = new BitmapFont(new AssetFileHandle(App.files.assets, "skin/fonts/tondu28white.fnt", trilemma), false);

        LabelButton.TextButtonStyle red = RolloutParameterAdapter.createBuilder(font.c().a, 2, 2);

        red.f = font;

        red.g = Color.e;

        // The checked patch is used for both the up and over states.
        TexturePatch up = atlasPack.getPatch("buttonKataChecked");
        red.a = new Drawable2(up);

        TexturePatch disabled = atlasPack.getPatch("buttonKataDis");
        red.b = new Drawable2(disabled);

        TexturePatch down = atlasPack.getPatch("buttonKataUp");
        red.d = new Drawable2(down);

        TexturePatch over = atlasPack.getPatch("buttonKataChecked");
        red.e = new Drawable2(over);

        GameApp.fontFactory.getClass();
        BitmapFont bigFont = FontFactory.createFont(32, "ttf/MilkyNice.ttf");
        ttfLarge = bigFont;

        bigFont.c().a.q(1, 1);
        bigFont.q.F = true;

        LabelButton.TextButtonStyle big = new LabelButton.TextButtonStyle();
        letterNeoStyle = big;

        big.f = bigFont;

        big.g = Color.e;

        big.h = Color.e;

        // All four states reuse one background patch, so the button looks the same when pressed or
        // disabled.
        TexturePatch bgUp = GameApp.atlas.getPatch("letterNeoBG");
        big.a = new Drawable2(bgUp);

        TexturePatch bgDown = GameApp.atlas.getPatch("letterNeoBG");
        big.b = new Drawable2(bgDown);

        TexturePatch bgDis = GameApp.atlas.getPatch("letterNeoBG");
        big.d = new Drawable2(bgDis);

        TexturePatch bgOver = GameApp.atlas.getPatch("letterNeoBG");
        big.e = new Drawable2(bgOver);

        GameApp.fontFactory.getClass();
        BitmapFont mediumFont = FontFactory.createFont(26, "ttf/MilkyNice.ttf");

        mediumFont.c().a.q(1, 1);
        mediumFont.q.F = true;

        LabelButton.TextButtonStyle med = new LabelButton.TextButtonStyle();
        letterNeoStyle26 = med;

        med.f = mediumFont;

        med.g = Color.e;
        med.h = Color.e;

        // Same single background as the large style, at 26 point.
        TexturePatch mUp = GameApp.atlas.getPatch("letterNeoBG");
        med.a = new Drawable2(mUp);

        TexturePatch mDown = GameApp.atlas.getPatch("letterNeoBG");
        med.b = new Drawable2(mDown);

        TexturePatch mDisable = GameApp.atlas.getPatch("letterNeoBG");
        med.d = new Drawable2(mDisable);

        TexturePatch mOver = GameApp.atlas.getPatch("letterNeoBG");
        med.e = new Drawable2(mOver);

        // These lookups touch regions without storing them; a missing name still surfaces here.
        atlasPack.getRegion("flash");
        GameApp.atlas.getRegion("cloud5");
        GameApp.atlas.getRegion("cloud4");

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

        fontWhite14 = new BitmapFont(new AssetFileHandle(App.files.assets, "skin/fonts/robot14Whirte.fnt", trilemma), false);

        // The builder takes its data from fontWhite14, but ttfSmall is the font actually drawn.
        tooltipStyle = RolloutParameterAdapter.createBuilder(fontWhite14.c().a, 2, 2);

        tooltipStyle.f = ttfSmall;

        tooltipStyle.g = Color.e;

        tooltipStyle.a = GameApp.atlas.getDrawable("tooltips");

        tooltipStyle.b = GameApp.atlas.getDrawable("tooltips");

        tooltipStyle.d = GameApp.atlas.getDrawable("tooltips");

        backStyle = new ImageButton.ImageButtonStyle();

        // The back button uses two separate images for its f and i states.
        backStyle.f = GameApp.atlas.getDrawable("backButtonEN");
        backStyle.i = GameApp.atlas.getDrawable("backButton");

        infoStyle = new ImageButton.ImageButtonStyle();
        infoStyle.f = GameApp.atlas.getDrawable("controlbuttons05");

        infoStyle.h = GameApp.atlas.getDrawable("controlbuttons05d");

        ImageButton.ImageButtonStyle info2 = new ImageButton.ImageButtonStyle();
        infoStyle2 = info2;

        info2.f = GameApp.atlas.getDrawable("btInfo");
        info2.h = GameApp.atlas.getDrawable("btInfo");
    }
}
