package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The games menu's skin (CricketMenuScreen.assets): its own atlas skin/gamesMenu.pack (island,
 * flying star, back and music buttons), disposed by the screen under the three atlas names, and
 * styles over the shared atlases.
 */
public final class TextureAssets {
    public final TextureAtlas starAtlas;
    public final TextureAtlas menuAtlas;
    public final TextureAtlas gameAtlas;
    public final TextureRegion pixelRegion;
    public final TextureRegion islandRegion;
    public final TextureRegion rotatingRegion;
    public ImageButton.ImageButtonStyle backRegion;
    public final ImageButton.ImageButtonStyle musicRegion;
    public final ScrollPane.ScrollPaneStyle scrollStyle;

    public TextureAssets(MainScreen game) {
        starAtlas = new TextureAtlas(Gdx.files.internal("skin/gamesMenu.pack"));
        // menuAtlas and gameAtlas are the same object as starAtlas; only one atlas is loaded here.
        menuAtlas = starAtlas;
        gameAtlas = starAtlas;
        // pixelRegion comes from the game skin; the other regions come from the games-menu atlas.
        pixelRegion = game.skin.getRegion("boxWhite");
        islandRegion = starAtlas.findRegion("island");
        rotatingRegion = starAtlas.findRegion("star");
        // Not final, unlike the other styles, so it can be replaced after construction.
        backRegion = new ImageButton.ImageButtonStyle();
        backRegion.imageUp = new TextureRegionDrawable(starAtlas.findRegion("homeButton"));
        backRegion.imageDown = new TextureRegionDrawable(starAtlas.findRegion("homeButtond"));
        musicRegion = new ImageButton.ImageButtonStyle();
        musicRegion.imageUp = MainScreen.atlas.getDrawable("musicOn");
        // The checked state shows music off, so the button's checked state has to match muted
        // music.
        musicRegion.imageChecked = MainScreen.atlas.getDrawable("musicOff");
        scrollStyle = new ScrollPane.ScrollPaneStyle();
        // Only a horizontal knob is set, so a vertical scroll bar would have no knob.
        scrollStyle.hScrollKnob = MainScreen.atlas.getDrawable("default-rect");
    }
}
