package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/** Outlined layout helper (R8): a base x plus a part of an actor's width (div 2 gives its centre). */
public final class ActorCenterX {
    /**
     * Example: width 80, div 2 and base 10 give 50. Every float method in this class returns this
     * same value.
     */
    public static float of(Actor actor, float div, float base) {
        return base + actor.getWidth() / div;
    }

    public static float halfWidthPlus(Actor actor, float div, float base) {
        return base + actor.getWidth() / div;
    }

    public static float buttonOffsetX(Actor actor, float div, float base) {
        return base + actor.getWidth() / div;
    }

    public static float center(Actor actor, float div, float base) {
        return base + actor.getWidth() / div;
    }

    public static float computeCenterX(Actor actor, float div, float base) {
        return base + actor.getWidth() / div;
    }

    public static float get(Actor actor, float div, float base) {
        return base + actor.getWidth() / div;
    }

    public static float computeCenteredX(Actor actor, float div, float base) {
        return base + actor.getWidth() / div;
    }

    /** Sets the button label's alignment and wrap; returns its cell (callers pad it). */
    public static Cell<Label> center(TextButton button, int align, boolean wrap) {
        button.getLabel().setAlignment(align);
        button.getLabel().setWrap(wrap);
        return button.getLabelCell();
    }

    /** Sets the button label's alignment and wrap; returns its cell (callers pad it). */
    public static Cell<Label> labelCell(TextButton button, int align, boolean wrap) {
        button.getLabel().setAlignment(align);
        button.getLabel().setWrap(wrap);
        return button.getLabelCell();
    }

    /** Sets the button label's alignment and wrap; returns its cell (callers pad it). */
    public static Cell<Label> prepare(TextButton button, int align, boolean wrap) {
        button.getLabel().setAlignment(align);
        button.getLabel().setWrap(wrap);
        return button.getLabelCell();
    }
}
