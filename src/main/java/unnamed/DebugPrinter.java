package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Debug console line: the given text, then frame rate and heap use. */
public final class DebugPrinter {
    public static void printTo(MainScreen app, StringBuilder builder, Label label) {
        builder.append("\nFPS: ").append(Gdx.graphics.getFramesPerSecond());
        builder.append(" | Heap: ").append(Gdx.app.getJavaHeap() / 1000000L).append(" MB");
        label.setText(builder.toString());
    }
}
