package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

/**
 * Assets of the extra-stuff screen (fruit and animal words). mainAtlas is skin/extrastuff.pack,
 * which the screen has loaded through the AssetManager (ground, sky, mascot sheet); buttonAtlas is
 * the screen's own button atlas; textures collects the word pictures the word actors load. The
 * screen disposes all three. Button styles: play shows "play" while disabled (idle) and "stop"
 * while playing; the case button shows "caseLower" while disabled; the info hint shows its
 * Spanish image when checked.
 */
public final class MascotAtlas {
    public final TextureAtlas mainAtlas;
    public final TextureAtlas buttonAtlas;
    public final Array<Texture> textures = new Array<>();
    public final TextureRegion groundDrawable, skyDrawable;
    /**
     * The only style that is not final, so it can be swapped after construction.
     */
    public ImageButton.ImageButtonStyle speakDrawable;
    public final ImageButton.ImageButtonStyle infoDrawable, previousDrawable, nextDrawable, playDrawable, spinDrawable,
            feedbackDrawable, attributionDrawable, changeCaseDrawable;
    public final TextButton.TextButtonStyle labelStyle;

    public MascotAtlas(MainScreen game) {
        // AssetManager.get throws if the pack is not loaded yet, so the screen must finish loading
        // it before building this.
        mainAtlas = game.assets.assetManager.get("skin/extrastuff.pack", TextureAtlas.class);
        // Loaded from the file directly rather than through the manager, so only the screen's
        // dispose frees it.
        buttonAtlas = new TextureAtlas(Gdx.files.internal("skin/extrastuffButtons.pack"));
        groundDrawable = mainAtlas.findRegion("ground");
        skyDrawable = mainAtlas.findRegion("sky");
        speakDrawable = style("back", null, null);
        // Unchecked shows the English hint; checked shows "hintBack".
        infoDrawable = style("hintBackEN", null, "hintBack");
        previousDrawable = style("arrowLeft", null, null);
        nextDrawable = style("arrowRight", null, null);
        playDrawable = style("stop", "play", null);
        // The same image for up and disabled, so disabling the spin button does not change its
        // look.
        spinDrawable = style("spin", "spin", null);
        feedbackDrawable = style("feedback", null, null);
        attributionDrawable = style("attribution", null, null);
        changeCaseDrawable = style("caseUpper", "caseLower", null);
        labelStyle = new TextButton.TextButtonStyle();
        labelStyle.font = TextHelper.createFont(16, "ttf/MilkyNice.ttf");
        labelStyle.fontColor = Color.BLACK;
        // The background comes from the shared MainScreen.atlas, not from either atlas held here.
        labelStyle.up = MainScreen.atlas.getDrawable("tooltips");
    }

    /**
     * A null disabled or checked name leaves that image unset, and ImageButton then shows imageUp
     * in that state.
     */
    private ImageButton.ImageButtonStyle style(String up, String disabled, String checked) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.imageUp = new TextureRegionDrawable(buttonAtlas.findRegion(up));
        if (disabled != null) style.imageDisabled = new TextureRegionDrawable(buttonAtlas.findRegion(disabled));
        if (checked != null) style.imageChecked = new TextureRegionDrawable(buttonAtlas.findRegion(checked));
        return style;
    }
}
