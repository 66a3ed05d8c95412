package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** R8-outlined colour helpers of GameScreen2. */
public final class ColorHelper {
    public static void setHexColor(TextHelper helper, String hex, float alpha, Actor actor) {
        // The actor takes the colour parsed from hex, with the given alpha.
        actor.setColor(TextHelper.hexToColor(hex, alpha));
    }

    public static void setColor(float r, float g, float b, float a, Actor actor) {
        actor.setColor(r, g, b, a);
    }
}
