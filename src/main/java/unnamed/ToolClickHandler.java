package unnamed;

import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvasButtons;

/**
 * Click action of the math board's pencil button (DrawingCanvasButtons.makeButton runs it after
 * the press animation): kind 0 cycles the drawing tool (pencil, orange, apple).
 */
public final class ToolClickHandler implements Runnable {
    public final int kind;
    public final DrawingCanvasButtons buttons;

    public ToolClickHandler(int kind, DrawingCanvasButtons buttons) {
        this.kind = kind;
        this.buttons = buttons;
    }

    @Override
    public void run() {
        // Every instance runs the same pencil action on the buttons it was built with.
        DrawingCanvasButtons.invokePencilAction(buttons);
    }
}
