package unnamed;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Outlined style helper: sets a font texture's filters (1 nearest, 2 linear) and returns a new
 * label style; the caller sets its font.
 */
public final class ButtonStyleFactory {
    public static Label.LabelStyle createStyle(Texture texture, int minFilter, int magFilter) {
        // Any value other than 2, including 0, picks Nearest.
        texture.setFilter(minFilter == 2 ? TextureFilter.Linear : TextureFilter.Nearest,
                magFilter == 2 ? TextureFilter.Linear : TextureFilter.Nearest);
        // The style has no font, and the caller must set one before a Label uses it.
        return new Label.LabelStyle();
    }

    /** y plus the actor's height divided by div (an outlined layout step). */
    public static float heightRatioPlus(Actor a, float div, float y) {
        // For example, y 100, height 60 and div 2 give 130.
        return y + a.getHeight() / div;
    }
}
