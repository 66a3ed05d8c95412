package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Outlined debug helper: writes the console text (plus frame rate) into the debug label. */
public final class DebugTextWriter {
    public static void write(MainScreen game, StringBuilder text, Label label) {
        // printTo appends to this builder in place before setting the label.
        DebugPrinter.printTo(game, text, label);
    }
}
