/*
 * Builds UI styles for a screen from the shared atlas, the screen's skin and bitmap font files.
 * The constructor creates one TrueType font and six bitmap fonts, then assembles button, label and
 * image-button styles. Only the white no-border button style, the timer label style, the white
 * nine-patch and two regions are kept in fields; the other styles stay local to the constructor.
 * MainScreen.atlas and App.assetContext must be set up before this runs.
 */
package unnamed;

import android.content.res.AssetManager;

public final class SkinResources2 {
    public final LabelButton.TextButtonStyle whiteNoBorderButtonStyle;
    public final TextLabel.LabelStyle timerLabelStyle;
    public final TexturePatch boxWhiteNinePatch;
    public final TextureRegion offlineAdBackground;
    public final TextureRegion boxWhiteRegion;

    public SkinResources2(MainScreen input) {
        // Roboto at size 18 from the TrueType file is the font of all four button styles built
        // next.
        BitmapFont robotoFont = TextHelper.createFont(18, "ttf/Roboto-Regular.ttf");
        // Starts from a style built on the font's texture; up and disabled share the black up
        // region, and down uses the black down region.
        LabelButton.TextButtonStyle createBuilder = RolloutParameterAdapter.createBuilder(robotoFont.getData().texture, 2, 2);
        createBuilder.font = robotoFont;
        createBuilder.up = MainScreen.atlas.findRegion("tutupBlackUp");
        createBuilder.down = MainScreen.atlas.findRegion("tutupBlackDown");
        createBuilder.disabled = MainScreen.atlas.findRegion("tutupBlackUp");
        // The white style uses one region for up, down and disabled, so its look is the same in
        // all three states.
        LabelButton.TextButtonStyle textButtonStyle1 = new LabelButton.TextButtonStyle();
        textButtonStyle1.font = robotoFont;
        textButtonStyle1.up = MainScreen.atlas.findRegion("tutupWhiteUp");
        textButtonStyle1.down = MainScreen.atlas.findRegion("tutupWhiteUp");
        textButtonStyle1.disabled = MainScreen.atlas.findRegion("tutupWhiteUp");
        this.whiteNoBorderButtonStyle = new LabelButton.TextButtonStyle();
        this.whiteNoBorderButtonStyle.font = robotoFont;
        this.whiteNoBorderButtonStyle.up = MainScreen.atlas.findRegion("tutupWhiteNoBorderUp");
        this.whiteNoBorderButtonStyle.down = MainScreen.atlas.findRegion("tutupWhiteNoBorderUp");
        this.whiteNoBorderButtonStyle.disabled = MainScreen.atlas.findRegion("tutupWhiteNoBorderUp");
        StoreButton.ButtonStyle buttonStyle = new StoreButton.ButtonStyle();
        buttonStyle.icon = MainScreen.atlas.findRegionOrNull("bag");
        // The store button's three states use the same no-border region, each looked up tinted
        // with hex color f48901; its bag icon comes from findRegionOrNull, so it may be null.
        buttonStyle.up = MainScreen.atlas.findTintedRegion("tutupWhiteNoBorderUp", Color.fromHex("f48901"));
        buttonStyle.down = MainScreen.atlas.findTintedRegion("tutupWhiteNoBorderUp", Color.fromHex("f48901"));
        buttonStyle.over = MainScreen.atlas.findTintedRegion("tutupWhiteNoBorderUp", Color.fromHex("f48901"));
        buttonStyle.fontColor = Color.WHITE;
        buttonStyle.font = robotoFont;
        AssetContext assetContext = App.assetContext;
        AssetManager assetManager = assetContext.assetManager;
        // Each bitmap font loads its .fnt file as an internal asset through the asset manager of
        // App.assetContext, then sets its texture filter.
        AssetFileHandle fileHandle5 = new AssetFileHandle(assetManager, "skin/fonts/cloudy22white.fnt", AssetLocation.FileType.Internal);
        BitmapFont cloudyFont = new BitmapFont(fileHandle5, false);
        cloudyFont.getData().texture.setFilter(1, 1);
        AssetContext assetContext2 = App.assetContext;
        AssetManager assetManager2 = assetContext2.assetManager;
        AssetFileHandle fileHandle6 = new AssetFileHandle(assetManager2, "skin/fonts/robot18Whirte.fnt", AssetLocation.FileType.Internal);
        BitmapFont robot18Font = new BitmapFont(fileHandle6, false);
        robot18Font.getData().texture.setFilter(1, 1);
        AssetContext assetContext3 = App.assetContext;
        AssetManager assetManager3 = assetContext3.assetManager;
        AssetFileHandle fileHandle7 = new AssetFileHandle(assetManager3, "skin/fonts/robot14Whirte.fnt", AssetLocation.FileType.Internal);
        BitmapFont robot14Font = new BitmapFont(fileHandle7, false);
        robot14Font.getData().texture.setFilter(1, 1);
        AssetContext assetContext4 = App.assetContext;
        AssetManager assetManager4 = assetContext4.assetManager;
        AssetFileHandle fileHandle8 = new AssetFileHandle(assetManager4, "skin/fonts/roboto30w.fnt", AssetLocation.FileType.Internal);
        BitmapFont roboto30Font = new BitmapFont(fileHandle8, false);
        roboto30Font.getData().texture.setFilter(1, 1);
        AssetContext assetContext5 = App.assetContext;
        AssetManager assetManager5 = assetContext5.assetManager;
        AssetFileHandle fileHandle9 = new AssetFileHandle(assetManager5, "skin/fonts/roboto20w.fnt", AssetLocation.FileType.Internal);
        BitmapFont roboto20Font = new BitmapFont(fileHandle9, false);
        roboto20Font.getData().texture.setFilter(1, 1);
        AssetContext assetContext6 = App.assetContext;
        AssetManager assetManager6 = assetContext6.assetManager;
        // The robot14Whirte file is loaded again into a separate font, whose texture feeds the
        // timer label style.
        AssetFileHandle fileHandle10 = new AssetFileHandle(assetManager6, "skin/fonts/robot14Whirte.fnt", AssetLocation.FileType.Internal);
        BitmapFont timerFont = new BitmapFont(fileHandle10, false);
        // The label style takes timerFont's texture, but its font is then set to roboto20Font, so
        // labels render with that font.
        this.timerLabelStyle = ButtonStyleFactory.createLabelStyle(timerFont.getData().texture, 1, 1);
        this.timerLabelStyle.font = roboto20Font;
        TextLabel.LabelStyle labelStyle = new TextLabel.LabelStyle();
        labelStyle.font = cloudyFont;
        labelStyle.fontColor = null;
        MainScreen.atlas.findSprite("OfflineAdIcon");
        // The timerS sprite's texture gets the same filter as the fonts.
        Sprite timerSprite = MainScreen.atlas.findSprite("timerS");
        timerSprite.texture.setFilter(1, 1);
        // The nine-patch and region for boxWhite come from the screen's skin, not the atlas.
        this.boxWhiteNinePatch = input.skin.getNinePatch("boxWhite");
        MainScreen.atlas.findFrame("midTimer2");
        MainScreen.atlas.findFrame("midTimerBG2");
        this.offlineAdBackground = MainScreen.atlas.findRegion("OfflineAdBG");
        this.boxWhiteRegion = input.skin.getRegion("boxWhite");
        // Image-button styles come in pairs, a base name and its EN-suffixed twin, for watch-ad,
        // store and back-to-menu. The first two pairs use a separate Disabled region; back-to-menu
        // uses one region for all states.
        ImageButton.ImageButtonStyle buttonStyle1 = new ImageButton.ImageButtonStyle();
        buttonStyle1.up = MainScreen.atlas.findRegion("watchAdUp");
        buttonStyle1.down = MainScreen.atlas.findRegion("watchAdUp");
        buttonStyle1.disabled = MainScreen.atlas.findRegion("watchAdDisabled");
        ImageButton.ImageButtonStyle buttonStyle2 = new ImageButton.ImageButtonStyle();
        buttonStyle2.up = MainScreen.atlas.findRegion("watchAdUpEN");
        buttonStyle2.down = MainScreen.atlas.findRegion("watchAdUpEN");
        buttonStyle2.disabled = MainScreen.atlas.findRegion("watchAdDisabledEN");
        ImageButton.ImageButtonStyle buttonStyle3 = new ImageButton.ImageButtonStyle();
        buttonStyle3.up = MainScreen.atlas.findRegion("storeIconUp");
        buttonStyle3.down = MainScreen.atlas.findRegion("storeIconUp");
        buttonStyle3.disabled = MainScreen.atlas.findRegion("storeIconDisabled");
        ImageButton.ImageButtonStyle buttonStyle4 = new ImageButton.ImageButtonStyle();
        buttonStyle4.up = MainScreen.atlas.findRegion("storeIconUpEN");
        buttonStyle4.down = MainScreen.atlas.findRegion("storeIconUpEN");
        buttonStyle4.disabled = MainScreen.atlas.findRegion("storeIconDisabledEN");
        ImageButton.ImageButtonStyle buttonStyle5 = new ImageButton.ImageButtonStyle();
        buttonStyle5.up = MainScreen.atlas.findRegion("backToMenu");
        buttonStyle5.down = MainScreen.atlas.findRegion("backToMenu");
        buttonStyle5.disabled = MainScreen.atlas.findRegion("backToMenu");
        ImageButton.ImageButtonStyle buttonStyle6 = new ImageButton.ImageButtonStyle();
        buttonStyle6.up = MainScreen.atlas.findRegion("backToMenuEN");
        buttonStyle6.down = MainScreen.atlas.findRegion("backToMenuEN");
        buttonStyle6.disabled = MainScreen.atlas.findRegion("backToMenuEN");
    }
}
