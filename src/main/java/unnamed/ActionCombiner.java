package unnamed;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * The outlined action helper that DispatchRunnable's case 3 names (no file of the tree holds it):
 * combine(...) as ActionFactory.combine.
 */
public final class ActionCombiner {
    /**
     * This passes the arguments through unchanged, so it gives the same delay, scale and slide
     * action as ActionFactory.
     */
    public static Action combine(float scaleX, float scaleY, Action delay, Action scale, Action slide) {
        return ActionFactory.combine(scaleX, scaleY, delay, scale, slide);
    }

    private ActionCombiner() {
    }
}
