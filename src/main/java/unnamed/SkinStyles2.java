package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Skin of the math games that host a Sideboard (addition, subtraction, multiplication, division),
 * built over skin/math.pack, which the screen loads before it creates this holder. Each button has
 * a light look and, where the screen restyles it, a dark one.
 */
public final class SkinStyles2 {
    public final Skin atlas;
    public final TextureRegion blank;
    /** Back button (bottom left), light look; backButtonStyle(true) gives the dark one. */
    public final ImageButton.ImageButtonStyle menuStyle;
    public final ImageButton.ImageButtonStyle menuDarkStyle;
    /** Sound on / off toggle (checked = muted). */
    public final ImageButton.ImageButtonStyle muteStyle;
    /** Tooltip that pops up beside the back button: English text, checked = Spanish UI. */
    public final ImageButton.ImageButtonStyle tooltipStyle;
    /** Button that slides the sideboard in, light and dark look. */
    public final ImageButton.ImageButtonStyle lightStyle;
    public final ImageButton.ImageButtonStyle darkStyle;

    public SkinStyles2(MainScreen game) {
        atlas = new Skin();
        // skin/math.pack must already be loaded. AssetManager.get throws if it is not.
        atlas.addRegions(game.assets.assetManager.get("skin/math.pack", TextureAtlas.class));
        // blank comes from the shared atlas, not from math.pack.
        blank = MainScreen.atlas.getRegion("blank");
        menuStyle = new ImageButton.ImageButtonStyle();
        menuStyle.imageUp = atlas.getDrawable("backMath");
        menuDarkStyle = new ImageButton.ImageButtonStyle();
        menuDarkStyle.imageUp = atlas.getDrawable("backMathDark");
        muteStyle = new ImageButton.ImageButtonStyle();
        muteStyle.imageUp = atlas.getDrawable("soundOnMath");
        muteStyle.imageChecked = atlas.getDrawable("soundOffMath");
        tooltipStyle = new ImageButton.ImageButtonStyle();
        tooltipStyle.imageUp = atlas.getDrawable("tooltipMathEN");
        tooltipStyle.imageChecked = atlas.getDrawable("tooltipMath");
        lightStyle = new ImageButton.ImageButtonStyle();
        lightStyle.imageUp = atlas.getDrawable("sideboardButtonMath");
        darkStyle = new ImageButton.ImageButtonStyle();
        darkStyle.imageUp = atlas.getDrawable("sideboardButtonMathDark");
    }

    /**
     * Returns exactly what backButtonStyle(dark) returns.
     */
    public final ImageButton.ImageButtonStyle getButtonStyle(boolean dark) {
        return backButtonStyle(dark);
    }

    public final Drawable getBoardBackground(boolean dark) {
        // Returns exactly what boardBackground(dark) returns.
        return boardBackground(dark);
    }

    public final ImageButton.ImageButtonStyle backButtonStyle(boolean dark) {
        return dark ? menuDarkStyle : menuStyle;
    }

    /** The board the sums are written on: a green board, or a dark one in dark mode. */
    public final Drawable boardBackground(boolean dark) {
        // The board is looked up by name on every call, so both board regions must be in math.pack
        // or getDrawable throws.
        return atlas.getDrawable(dark ? "boardMathDark" : "boardMath");
    }

    /** The pack itself stays with the asset manager (the screens unload skin/math.pack). */
    public final void dispose() {
        // Regions added with addRegions are not Disposable, so this frees no texture of the pack.
        atlas.dispose();
    }
}
