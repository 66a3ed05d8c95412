package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Outlined debug helpers (R8): the console line (given text, frame rate, heap) and a centring x. */
public final class DebugPrinter {
    public static void printTo(MainScreen app, StringBuilder builder, Label label) {
        // Appends to the caller's builder, so a reused builder grows with each call unless it is
        // cleared.
        builder.append("\nFPS: ").append(Gdx.graphics.getFramesPerSecond());
        // The heap in bytes is divided by 1,000,000 and truncated: 25,600,000 bytes show as 25 MB.
        builder.append(" | Heap: ").append(Gdx.app.getJavaHeap() / 1000000L).append(" MB");
        label.setText(builder.toString());
    }

    public static void refresh(MainScreen app, StringBuilder builder, Label label) {
        printTo(app, builder, label);
    }

    public static void showStats(MainScreen app, StringBuilder builder, Label label) {
        printTo(app, builder, label);
    }

    public static float centerX(Actor actor, float div, float x) {
        // Adds width / div where Concat.textButtonOffsetX subtracts it: x 300, width 100, div 2
        // give 350.
        return x + actor.getWidth() / div;
    }

    public static void print(MainScreen app, StringBuilder builder, Label label) {
        printTo(app, builder, label);
    }

    public static void printConsole(MainScreen app, StringBuilder builder, Label label) {
        printTo(app, builder, label);
    }

    public static void render(MainScreen app, StringBuilder builder, Label label) {
        printTo(app, builder, label);
    }

    public static void computeDebugText(MainScreen app, StringBuilder builder, Label label) {
        printTo(app, builder, label);
    }

    public static float computeButtonX(Actor actor, float div, float base) {
        return base + actor.getWidth() / div;
    }
}
