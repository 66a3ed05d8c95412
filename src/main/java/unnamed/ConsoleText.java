package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Outlined debug helper: the console text plus frame rate and heap, as DebugPrinter.printTo writes it. */
public final class ConsoleText {
    public static void refresh(MainScreen app, StringBuilder builder, Label label) {
        // printTo appends to this builder in place before setting the label.
        DebugPrinter.printTo(app, builder, label);
    }
}
