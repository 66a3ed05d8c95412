package unnamed;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * The game's outlined action and placement helpers (R8). Plain action factories are libGDX's
 * Actions; only the game's own combinations stand here.
 */
public final class ActionFactory {
    /**
     * The back-button tooltip's hide: it waits, shrinks, and ends at the given scale (0 hides it)
     * while the slide runs beside it.
     */
    public static Action combine(float scaleX, float scaleY, Action delay, Action scale, Action slide) {
        // The slide starts at once, beside the delay. scaleTo runs last, so the given scale holds
        // even if the scale action ends elsewhere.
        return Actions.parallel(Actions.sequence(delay, scale, Actions.scaleTo(scaleX, scaleY)), slide);
    }

    /**
     * Another name for combine.
     */
    public static Action createAction(float scaleX, float scaleY, Action delay, Action scale, Action slide) {
        return combine(scaleX, scaleY, delay, scale, slide);
    }

    /** Places actor at x, with its y taken from reference: y - reference.getHeight() / div. */
    public static void alignTooltip(Actor reference, float div, float y, Actor actor, float x) {
        // Example: a reference 40 high with div 2 and y 100 puts the actor at y 80.
        actor.setPosition(x, y - reference.getHeight() / div);
    }

    public static void setCenteredPosition(Actor reference, float div, float y, Actor actor, float x) {
        alignTooltip(reference, div, y, actor, x);
    }

    public static void setPositionCenteredY(Actor reference, float div, float y, Actor actor, float x) {
        alignTooltip(reference, div, y, actor, x);
    }

    /** Outlined failure of an enum lookup: no constant of the asked kind exists. */
    public static void reportMissing(Object type, String message) {
        // This always throws. The message comes first, then the type, with no separator between
        // them.
        throw new IllegalArgumentException(message + type);
    }
}
