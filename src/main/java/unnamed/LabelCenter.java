package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined layout helper: the x that centres a label on x (div 2). */
public final class LabelCenter {
    /**
     * With div 2 and width 80, an x of 200 gives 160.
     */
    public static float centeredLeft(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }
}
