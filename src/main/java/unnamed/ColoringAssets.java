/*
 * Builds the drawables, fonts and button styles that a coloring screen draws from. It fetches the
 * "skin/game.pack" skin from the game's asset manager and feeds it into an atlas builder. It then
 * looks up named regions, nine-patches and drawables in that atlas, in the shared MainScreen skin
 * and in the game's base skin. The seven number buttons each get their own text-button style, and
 * all of them share one outlined font. The level and expression images sit in arrays that are read
 * through 1-based getters, while the number-button styles are read by a 0-based index. The
 * constructor only fetches the skin pack, so the pack must already be loaded in the manager before
 * this object is created.
 */
package unnamed;

import android.content.res.AssetManager;

public final class ColoringAssets
{
    /**
     * Holds the regions added from the skin pack; most of the lookups below go through it rather
     * than through the shared skins.
     */
    public final SkinAtlasBuilder atlas;
    public final SkinPack skin;
    public ImageButton.ImageButtonStyle controlButton1;
    public ImageButton.ImageButtonStyle controlButton2;
    public ImageButton.ImageButtonStyle controlButton3;
    public ImageButton.ImageButtonStyle mediaPlayerButton1;
    public ImageButton.ImageButtonStyle mediaPlayerButton3;
    public final BitmapFont font;
    public LabelButton.TextButtonStyle button1Style;
    /**
     * Index 0 holds the style for the button drawn as "1", so index = button number - 1.
     */
    public final LabelButton.TextButtonStyle[] numberButtonStyles;
    public final TexturePatch backgroundRegion;
    public final Drawable3 fenceRegion;
    public final Drawable3 boxWhiteRegion;
    public final Drawable3 jariRegion;
    /**
     * Taken from the shared MainScreen skin in the order cloud5, then cloud4.
     */
    public final Drawable3[] cloudRegions;
    public final Drawable3 aquariumRegion;
    public final Drawable3 foodRegion;
    public final Drawable3 eggRegion;
    public final Drawable3 butterflyRegion;
    public final TexturePatch mainBaseRegion;
    public final Drawable3 boxWhiteAltRegion;
    public final Drawable3 smokeRegion;
    public final Drawable3 flashRegion;
    public final Drawable3 plusOneRegion;
    public final Drawable3 plusTwoRegion;
    /**
     * Three level images; read through getLevelRegion with a 1-based number.
     */
    public final Drawable3[] levelRegions;
    /**
     * Four expression images; read through getExpressionRegion with a 1-based number.
     */
    public final Drawable3[] expressionRegions;
    public final Drawable3[] levelTopRegions;
    public final BitmapFont tooltipFont;
    public final LabelButton.TextButtonStyle tooltipStyle;
    public final ImageButton.ImageButtonStyle backButtonStyle;
    
    public ColoringAssets(final MainScreen game) {
        // The constructor fetches this skin pack and never loads it, so the pack must already be
        // in the manager when this object is constructed.
        this.skin = (SkinPack) game.assets.manager.get(SkinPack.class, "skin/game.pack");
        (this.atlas = new SkinAtlasBuilder()).addRegions(this.skin);
        (this.controlButton1 = new ImageButton.ImageButtonStyle()).imageUp = MainScreen.skin.getDrawable("controlbuttons01");
        this.controlButton1.imageDown = MainScreen.skin.getDrawable("controlbuttons01d");
        (this.controlButton2 = new ImageButton.ImageButtonStyle()).imageUp = MainScreen.skin.getDrawable("controlbuttons02");
        this.controlButton2.imageDown = MainScreen.skin.getDrawable("controlbuttons02d");
        (this.controlButton3 = new ImageButton.ImageButtonStyle()).imageUp = MainScreen.skin.getDrawable("controlbuttons03");
        this.controlButton3.imageDown = MainScreen.skin.getDrawable("controlbuttons03d");
        (this.mediaPlayerButton1 = new ImageButton.ImageButtonStyle()).imageUp = this.atlas.getDrawable("mediaPlayerSingle01");
        this.mediaPlayerButton1.imageDown = this.atlas.getDrawable("mediaPlayerSingle01d");
        (this.mediaPlayerButton3 = new ImageButton.ImageButtonStyle()).imageUp = this.atlas.getDrawable("mediaPlayerSingle03");
        this.mediaPlayerButton3.imageDown = this.atlas.getDrawable("mediaPlayerSingle03d");
        // The outlined font is 48 on large screens and 50 otherwise.
        final int n = game.isLargeScreen ? 48 : 50;
        final PaintColor outlineColor = PaintColor.OUTLINE;
        this.font = TextHelper.createOutlinedFont(n, "ttf/MilkyNice.ttf", 1.0f, outlineColor);
        // Only the first number style comes from createButtonStyle, with the font's image path and
        // 1, 1. The other six styles are plain new instances that get only a font, an up drawable
        // and a disabled drawable.
        final LabelButton.TextButtonStyle button1Style = RolloutParameterAdapter.createButtonStyle(this.font.getData().imagePath, 1, 1);
        (this.button1Style = button1Style).font = this.font;
        this.button1Style.up = this.atlas.getDrawable("1");
        this.button1Style.disabled = this.atlas.getDrawable("1d");
        // Each number style pairs drawable "N" for the enabled state with "Nd" for the disabled
        // state.
        final LabelButton.TextButtonStyle button2Style = new LabelButton.TextButtonStyle();
        button2Style.font = this.font;
        button2Style.up = this.atlas.getDrawable("2");
        button2Style.disabled = this.atlas.getDrawable("2d");
        final LabelButton.TextButtonStyle button3Style = new LabelButton.TextButtonStyle();
        button3Style.font = this.font;
        button3Style.up = this.atlas.getDrawable("3");
        button3Style.disabled = this.atlas.getDrawable("3d");
        final LabelButton.TextButtonStyle button4Style = new LabelButton.TextButtonStyle();
        button4Style.font = this.font;
        button4Style.up = this.atlas.getDrawable("4");
        button4Style.disabled = this.atlas.getDrawable("4d");
        final LabelButton.TextButtonStyle button5Style = new LabelButton.TextButtonStyle();
        button5Style.font = this.font;
        button5Style.up = this.atlas.getDrawable("5");
        button5Style.disabled = this.atlas.getDrawable("5d");
        final LabelButton.TextButtonStyle button6Style = new LabelButton.TextButtonStyle();
        button6Style.font = this.font;
        button6Style.up = this.atlas.getDrawable("6");
        button6Style.disabled = this.atlas.getDrawable("6d");
        final LabelButton.TextButtonStyle button7Style = new LabelButton.TextButtonStyle();
        button7Style.font = this.font;
        button7Style.up = this.atlas.getDrawable("7");
        button7Style.disabled = this.atlas.getDrawable("7d");
        (this.numberButtonStyles = new LabelButton.TextButtonStyle[7])[0] = this.button1Style;
        // Slots 1 to 6 hold the styles for buttons 2 to 7 in order.
        this.numberButtonStyles[1] = button2Style;
        this.numberButtonStyles[2] = button3Style;
        this.numberButtonStyles[3] = button4Style;
        this.numberButtonStyles[4] = button5Style;
        this.numberButtonStyles[5] = button6Style;
        this.numberButtonStyles[6] = button7Style;
        this.backgroundRegion = this.atlas.getPatch("bg5");
        this.atlas.getRegion("bghalf");
        this.fenceRegion = this.atlas.getRegion("fence");
        // Both this field and boxWhiteAltRegion come from the same "boxWhite" lookup in the base
        // skin.
        this.boxWhiteRegion = game.baseSkin.getRegion("boxWhite");
        this.jariRegion = this.atlas.getRegion("Jari");
        (this.cloudRegions = new Drawable3[2])[0] = MainScreen.skin.getRegion("cloud5");
        this.cloudRegions[1] = MainScreen.skin.getRegion("cloud4");

        this.aquariumRegion = this.atlas.getRegion("aquarium");
        this.foodRegion = this.atlas.getRegion("food");
        this.eggRegion = this.atlas.getRegion("egg");
        this.butterflyRegion = this.atlas.getRegion("butterfly");
        this.mainBaseRegion = this.atlas.getPatch("mainBase");
        this.boxWhiteAltRegion = game.baseSkin.getRegion("boxWhite");
        this.smokeRegion = this.atlas.getRegion("smoke");
        this.flashRegion = this.atlas.getRegion("flash");
        this.plusOneRegion = this.atlas.getRegion("plusOne");
        this.plusTwoRegion = this.atlas.getRegion("plusTwo");
        (this.levelRegions = new Drawable3[3])[0] = this.atlas.getRegion("level1");
        this.levelRegions[1] = this.atlas.getRegion("level2");
        this.levelRegions[2] = this.atlas.getRegion("level3");
        (this.expressionRegions = new Drawable3[4])[0] = this.atlas.getRegion("expresiions01");
        this.expressionRegions[1] = this.atlas.getRegion("expresiions02");
        this.expressionRegions[2] = this.atlas.getRegion("expresiions03");
        this.expressionRegions[3] = this.atlas.getRegion("expresiions04");
        (this.levelTopRegions = new Drawable3[3])[0] = this.atlas.getRegion("leveltop1");
        this.levelTopRegions[1] = this.atlas.getRegion("leveltop2");
        this.levelTopRegions[2] = this.atlas.getRegion("leveltop3");
        final AssetManager assets = App.files.assets;
        // Reads the tooltip font straight from an internal asset path and builds a new BitmapFont
        // from it, without going through the asset manager.
        final AssetFileHandle file = new AssetFileHandle(assets, "skin/fonts/robot14Whirte.fnt", AssetLocation.FileType.Internal);
        this.tooltipFont = new BitmapFont(file, false);
        // Builds the tooltip style with the helper, passing 2, 2 where the number style passed 1,
        // 1, then fills in font, color and drawables.
        this.tooltipStyle = RolloutParameterAdapter.createButtonStyle(this.tooltipFont.getData().imagePath, 2, 2);
        this.tooltipStyle.font = this.tooltipFont;
        this.tooltipStyle.fontColor = PaintColor.BLACK;
        // The same "tooltips" drawable is used for up, down and disabled, so a tooltip looks the
        // same in every state.
        this.tooltipStyle.up = MainScreen.skin.getDrawable("tooltips");
        this.tooltipStyle.down = MainScreen.skin.getDrawable("tooltips");
        this.tooltipStyle.disabled = MainScreen.skin.getDrawable("tooltips");
        (this.backButtonStyle = new ImageButton.ImageButtonStyle()).imageUp = MainScreen.skin.getDrawable("backButton");
        // The back button shows "backButtonEN" while checked and "backButton" otherwise.
        this.backButtonStyle.imageChecked = MainScreen.skin.getDrawable("backButtonEN");
    }
    
    /**
     * Takes a 1-based number: n = 1 returns "expresiions01", and n = 4 returns "expresiions04".
     * Any number outside 1..4 throws ArrayIndexOutOfBoundsException.
     */
    public final Drawable3 getExpressionRegion(final int n) {
        return this.expressionRegions[n - 1];
    }
    
    /**
     * Takes a 1-based number from 1 to 3, so n = 2 returns "level2".
     */
    public final Drawable3 getLevelRegion(final int n) {
        return this.levelRegions[n - 1];
    }
    
    /**
     * Unlike the getters above, this one is 0-based: n = 0 returns the style for button "1", and
     * the valid range is 0..6.
     */
    public final LabelButton.TextButtonStyle getNumberButtonStyle(final int n) {
        return this.numberButtonStyles[n];
    }
}
