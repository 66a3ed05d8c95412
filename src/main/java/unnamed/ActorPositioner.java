package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/** Outlined helpers on buttons: text tests and offsets by whole widths. */
public final class ActorPositioner {
    public static boolean hasText(TextButton button, String text) {
        return button.getText().toString().equalsIgnoreCase(text);
    }

    /** The x that lies n widths of the actor to the left of x, e.g. the n-th slot of a row. */
    public static float offsetByWidth(Actor actor, float n, float x) {
        return x - actor.getWidth() * n;
    }
}
