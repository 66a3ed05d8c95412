package unnamed;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Outlined UI helpers (R8) of the lesson screens' back-button tooltip. */
public final class UiHelpers {
    public static void applyPosition(Actor reference, float div, float y, Actor actor, float x) {
        // The bottom goes at y minus reference height / div. For example, height 80 with div 2
        // puts it 40 below y.
        actor.setPosition(x, y - reference.getHeight() / div);
    }

    /**
     * The tooltip's hide: it waits, shrinks, and ends at the given scale (0 hides it) while the
     * slide runs beside it.
     */
    public static Action combineActions(float scaleX, float scaleY, Action delay, Action scale, Action slide) {
        // scaleTo without a duration snaps to the final scale as soon as the animated scale ends.
        return Actions.parallel(Actions.sequence(delay, scale, Actions.scaleTo(scaleX, scaleY)), slide);
    }
}
