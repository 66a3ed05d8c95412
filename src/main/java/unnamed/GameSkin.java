package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Styles of the quiz selectors: the dialog panel from the quiz atlas (its own copy, which the
 * selector disposes), the home and back-tooltip buttons from the shared atlas, the white box and
 * a scroll style without bars.
 */
public final class GameSkin {
    public TextureAtlas atlas;
    public Drawable dialogBackground;
    public Label.LabelStyle labelStyle;
    public ImageButton.ImageButtonStyle tooltipIcon;
    public TextureRegion whiteBox;
    public ImageButton.ImageButtonStyle homeIcon;
    public ScrollPane.ScrollPaneStyle scrollStyle;

    public GameSkin(MainScreen game) {
        // This screen's own atlas, not the shared one; whoever disposes the selector must dispose
        // it.
        atlas = new TextureAtlas(Gdx.files.internal("skin/english.pack"));
        dialogBackground = new TextureRegionDrawable(atlas.findRegion("englishQuizDialog"));
        // Font from the shared atlas Skin by name "milky-nice-18".
        labelStyle = new Label.LabelStyle(MainScreen.atlas.getFont("milky-nice-18"), Color.WHITE);
        homeIcon = new ImageButton.ImageButtonStyle();
        homeIcon.imageUp = MainScreen.atlas.getDrawable("controlbuttons01");
        homeIcon.imageDown = MainScreen.atlas.getDrawable("controlbuttons01d");
        tooltipIcon = new ImageButton.ImageButtonStyle();
        // Shows "backButtonEN" normally and "backButton" while checked.
        tooltipIcon.imageUp = MainScreen.atlas.getDrawable("backButtonEN");
        tooltipIcon.imageChecked = MainScreen.atlas.getDrawable("backButton");
        // The white box comes from game.skin, not from the quiz atlas.
        whiteBox = game.skin.getRegion("boxWhite");
        // Left empty: no background, no scroll bars and no knobs.
        scrollStyle = new ScrollPane.ScrollPaneStyle();
    }
}
