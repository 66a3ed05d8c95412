package unnamed;

import java.io.PrintStream;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/** Outlined helpers (R8) on buttons: text tests and offsets by whole widths. */
public final class ActorPositioner {
    public static boolean hasText(TextButton button, String text) {
        return button.getText().toString().equalsIgnoreCase(text);
    }

    /**
     * Whole text, case-insensitive: "Play" matches "PLAY" but not "Play now". A null text gives
     * false.
     */
    public static boolean containsText(TextButton button, String text) {
        return button.getText().toString().equalsIgnoreCase(text);
    }

    public static boolean textEquals(TextButton button, String text) {
        return button.getText().toString().equalsIgnoreCase(text);
    }

    /** The x that lies n widths of the actor to the left of x, e.g. the n-th slot of a row. */
    public static float offsetByWidth(Actor actor, float n, float x) {
        // n may be fractional: width 40, n 2.5, x 300 gives 200.
        return x - actor.getWidth() * n;
    }

    public static float buttonWidthPart(Actor actor, float n, float x) {
        return x - actor.getWidth() * n;
    }

    public static float offsetLeft(Actor actor, float n, float x) {
        return x - actor.getWidth() * n;
    }

    /**
     * These helpers divide by div, where the width helpers multiply by n. Width 90, div 3, x 0
     * gives -30.
     */
    public static float alignX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    public static float centerX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    public static float centeredX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    public static float computeX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    public static float placeX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    public static float centered(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    public static float centerActorToX(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    public static float align(Actor actor, float div, float x) {
        return x - actor.getWidth() / div;
    }

    /**
     * Subtracts n whole widths, as offsetByWidth does: width 20, n 2, x 100 gives 60.
     */
    public static float computeRightX(Actor actor, float n, float x) {
        return x - actor.getWidth() * n;
    }

    /** Outlined print: the message with the value appended. */
    public static void logState(StringBuilder message, boolean value, PrintStream out) {
        // append changes message itself, so the builder keeps the appended value after printing.
        out.println(message.append(value));
    }
}
