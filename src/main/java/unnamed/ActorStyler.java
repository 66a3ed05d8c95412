package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helpers (R8): placing and tinting helpers. */
public final class ActorStyler {
    public static void placeAt(Actor a, float div, float y, Actor actor, float x) {
        // Lowers y by a's height over div: height 60, div 2, y 100 gives 70.
        actor.setPosition(x, y - a.getHeight() / div);
    }

    public static void tint(float r, float g, float b, float alpha, Actor actor) {
        actor.setColor(r, g, b, alpha);
    }
}
