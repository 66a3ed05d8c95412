package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined tint helper: colours an actor from a hex string and an alpha. */
public final class Effects {
    public static void tintWithHex(TextHelper helper, String hex, float alpha, Actor actor) {
        actor.setColor(TextHelper.hexToColor(hex, alpha));
    }
}
