/*
 * Lets the brush-size slider be dragged by its right end. touchDown accepts a press only near the
 * end of the track and records where the finger sits relative to the slider. touchDragged then
 * moves the slider by that offset, clamped to a box derived from the stage's world size. Both
 * handlers do nothing once the FunPaintScreen is disposed.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class DragListener extends ClickListener {

    public float grabOffsetX;
    public float grabOffsetY;
    public final BrushSizeSlider target;
    public final FunPaintScreen state;
    public final MainScreen game;

    public DragListener(BrushSizeSlider slider, FunPaintScreen handler, MainScreen manager) {
        this.target = slider;
        this.state = handler;
        this.game = manager;
    }

    @Override
    public final boolean touchDown(InputEvent event, float f, float f2, int i, int i2) {
        if (this.state.disposed)
            return false;
        float stageX = event.getStageX();
        float stageY = event.getStageY();
        // f is the listener-local x. With a 300-wide track, a press at x 240 is refused (240 <
        // 250) and one at 260 starts a drag.
        BrushSizeSlider element = this.target;
        // Dragging only starts from the right end of the track
        if (f < element.trackImage.getWidth() - 50.0f)
            return false;
        // The stage-minus-actor offset keeps the grabbed point under the finger. Without it, the
        // slider's corner would jump to the touch position.
        this.grabOffsetX = stageX - element.getX();
        this.grabOffsetY = stageY - element.getY();

        // Returning true makes scene2d send this pointer's touchDragged calls to this listener.
        return true;
    }

    @Override
    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
        if (this.state.disposed)
            return;

        float eventX = event.getStageX();
        float eventY = event.getStageY();
        BrushSizeSlider slider = this.target;

        float maxX = slider.getStage().getViewport().getWorldWidth() - slider.getWidth();
        float maxY = slider.getStage().getViewport().getWorldHeight() - slider.getHeight() + 2.0f;

        float left = 80.0F;
        // Example: a world width of 1280 and a 400-wide slider give maxX 880. If
        // getMaxScreenDimension gave 200, right would be 580. If right drops below 80, the outer
        // Math.max makes left win.
        float right = maxX - (MainScreen.getMaxScreenDimension() + 100);

        float top = -10.0F;

        float newX = Math.max(left, Math.min(eventX - this.grabOffsetX, right));
        float newY = Math.max(top, Math.min(eventY - this.grabOffsetY, maxY));

        slider.setPosition(newX, newY);
    }
}
