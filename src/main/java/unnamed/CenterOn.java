package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helper (R8): places an actor at x with y lowered by a part of another's height. */
public final class CenterOn {
    public static void place(Actor a, float div, float y, Actor actor, float x) {
        // The offset uses a's height, not actor's. For example, height 40, div 2 and y 100 give y
        // 80.
        actor.setPosition(x, y - a.getHeight() / div);
    }
}
