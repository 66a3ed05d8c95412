package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

/**
 * The skin of the level menus (LevelSelectScreen, SparklingStarMenuScreen): its own atlas
 * skin/levelSelect.pack (house, flying star, start/home button, tooltip), disposed by the screen,
 * and styles over the shared MainScreen.atlas.
 */
public final class TextureSet {
    /**
     * Loaded here and owned by the screen, which disposes it. The regions below belong to it.
     */
    public final TextureAtlas atlas;
    public final TextureRegion blankRegion;
    public final TextureRegion houseRegion;
    public final TextureRegion starRegion;
    public final Drawable dialogBackground;
    public final Label.LabelStyle labelStyle;
    public final ScrollPane.ScrollPaneStyle scrollStyle;
    public final ImageButton.ImageButtonStyle checkBoxStyle;
    /**
     * Not final, unlike the other styles, so it can be swapped after construction.
     */
    public ImageButton.ImageButtonStyle startButtonStyle;

    public TextureSet(MainScreen game) {
        atlas = new TextureAtlas(Gdx.files.internal("skin/levelSelect.pack"));
        blankRegion = game.skin.getRegion("boxWhite");
        // findRegion returns null for a missing name rather than throwing.
        houseRegion = atlas.findRegion("house");
        starRegion = atlas.findRegion("star");
        dialogBackground = new NinePatchDrawable(MainScreen.atlas.getPatch("recNoCorner"));
        // The font, patch and drawables come from the shared atlas, which this class does not own.
        labelStyle = new Label.LabelStyle(MainScreen.atlas.getFont("roboto-20"), Color.WHITE);
        scrollStyle = new ScrollPane.ScrollPaneStyle();
        scrollStyle.vScrollKnob = MainScreen.atlas.getDrawable("default-rect");
        checkBoxStyle = new ImageButton.ImageButtonStyle();
        checkBoxStyle.imageUp = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(atlas.findRegion("tooltipHome"));
        // The unchecked image is the plain tooltip; the checked one is the EN tooltip.
        checkBoxStyle.imageChecked = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(atlas.findRegion("tooltipHomeEN"));
        startButtonStyle = new ImageButton.ImageButtonStyle();
        startButtonStyle.imageUp = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(atlas.findRegion("homeButton"));
        startButtonStyle.imageDown = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(atlas.findRegion("homeButtond"));
    }
}
