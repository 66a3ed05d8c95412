/*
 * Handles release of the eraser toggle on the paint screen. Unless the screen is locked, it hides
 * the toolbar, plays the blink sound if present and bounces the toggle. When the bounce ends it
 * switches between the eraser and the previously used tool, updating the canvas brush and the size
 * slider to match.
 */
package unnamed;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ButtonTouchListener4 extends ClickListener
{
    public final FunPaintScreen view;

    @Override
    public final void touchUp(final InputEvent inputEvent, final float n, final float n2, final int i, final int j) {
        // The superclass runs first so ClickListener's own release handling happens even when the
        // screen is locked.
        super.touchUp(inputEvent, n, n2, i, j);
        final MainScreen mainScreen = view.mainScreen;
        if (view.locked) {
            return;
        }
        view.hideToolbar();

        // The existence check comes first, so the sound is created and played only when the asset
        // exists.
        if (AssetChecker.exists(new StringBuilder(mainScreen.getSoundDirectory()), "/blink", mainScreen, mainScreen.assets.assetManager, Sound.class)) {
            AssetFactory.create(new StringBuilder(mainScreen.getSoundDirectory()), "/blink", mainScreen, mainScreen.assets.assetManager, Sound.class).play();
        }

        // The tool switch runs in the final action, after the 0.2 second bounce back to full
        // scale, so the toggle's checked state is read then and not at touch time.
        view.eraserToggle.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1.0f, 1.0f, 0.2f, Interpolation.bounceOut), Actions.run(new Runnable() {
            @Override
            public final void run() {
                System.out.println("Asdas");
                final FunPaintScreen view = ButtonTouchListener4.this.view;
                if (view.eraserToggle.checkBox.isChecked()) {
                    final int current = view.currentTool;
                    final int eraser = view.eraserTool;
                    // previousTool is saved only when leaving a non-eraser tool, so turning the
                    // eraser on twice still restores the earlier tool.
                    if (current != eraser) {
                        view.previousTool = current;
                    }
                    view.currentTool = eraser;
                    final BrushCanvas state = view.canvas;
                    state.brushSize = view.eraserSize;
                    state.erasing = true;
                }
                else {
                    view.currentTool = view.previousTool;
                    final BrushCanvas state2 = view.canvas;
                    state2.brushSize = view.getCurrentToolSize();
                    state2.erasing = false;
                }
                final int tool = view.currentTool;
                final int special = view.textureTool;
                final BrushSizeSlider slider = view.brushSizeSlider;
                if (tool == special) {
                    slider.setTool(tool);
                }
                else {
                    slider.setTool(tool);
                }
                view.setToolSize(view.getCurrentToolSize());
                view.eraserToggle.refresh();
            }
        })));
    }

    public ButtonTouchListener4(final FunPaintScreen view) {
        this.view = view;
    }
}
