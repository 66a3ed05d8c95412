package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helper (R8): puts a caption just above its button. */
public final class Caption {
    public static void placeAt(Actor a, float y, Actor actor, float x) {
        // The caption's bottom sits at y plus a's full height, so y 100 and height 50 give 150.
        actor.setPosition(x, y + a.getHeight());
    }
}
