package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Outlined helper (R8): debug console line. */
public final class DebugText {
    public static void setDebugText(MainScreen app, StringBuilder builder, Label label) {
        // printTo appends to this builder in place before setting the label.
        DebugPrinter.printTo(app, builder, label);
    }
}
