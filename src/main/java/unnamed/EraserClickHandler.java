package unnamed;

import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvas;
import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvasActor;
import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvasButtons;

/**
 * Click action of the math board's eraser button (DrawingCanvasButtons.makeButton runs it after
 * the press animation): kind 0 selects the eraser.
 */
public final class EraserClickHandler implements Runnable {
    public final DrawingCanvasButtons buttons;
    public final DrawingCanvas canvas;
    public final DrawingCanvasActor drawingActor;
    public final int kind;

    /**
     * Stores the buttons, canvas and drawing actor that the static eraser action needs when the
     * press animation ends.
     */
    public EraserClickHandler(DrawingCanvasButtons buttons, DrawingCanvas canvas, DrawingCanvasActor drawingActor, int kind) {
        this.buttons = buttons;
        this.canvas = canvas;
        this.drawingActor = drawingActor;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The drawing actor goes before the canvas here, the reverse of this class's constructor
        // order.
        DrawingCanvasButtons.invokeEraserAction(buttons, drawingActor, canvas);
    }
}
