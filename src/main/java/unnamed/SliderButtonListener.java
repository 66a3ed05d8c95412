package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** The show/hide-slider button of the paint screen. */
public final class SliderButtonListener extends ClickListener {
    public final FunPaintScreen screen;

    public SliderButtonListener(FunPaintScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        FunPaintScreen screen = this.screen;
        // Clicks are ignored once the screen is disposed or while it is locked, and no sound plays
        // then.
        if (screen.disposed || screen.locked) {
            return;
        }
        if (screen.clickSound != null) {
            screen.clickSound.play();
        }
        BrushSizeSlider slider = screen.brushSizeSlider;
        // A slider below y 0 counts as hidden. This branch turns the size preview on and hands the
        // slider the current tool size.
        if (slider.getY() < 0.0f) {
            screen.toolToggleButton.sizePreview = true;
            slider.setBrushSize(screen.getCurrentToolSize(), true);
        } else {
            screen.toolToggleButton.sizePreview = false;
            // clearActions stops any move still running, so the hide move does not compete with
            // it.
            slider.clearActions();
            // The slider ends fully below the bottom edge plus 10 units, which keeps getY() under
            // 0 for the next click.
            slider.addAction(Actions.moveTo(slider.getX(), -slider.getHeight() - 10f, 0.3f, Interpolation.smooth));
            // The hide effect plays at the slider's centre on the bottom edge.
            screen.sliderHideEffect.setPosition(slider.getX() + slider.getWidth() / 2.0f, 0.0f);
            screen.sliderHideEffect.effect.start();
        }
    }
}
