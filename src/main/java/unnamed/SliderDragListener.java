/*
 * Drives a brush-size slider in libGDX. While dragging, the finger position snaps to a whole size
 * from 1 to maxBrushSize, and the knob, shadow, progress bar, label and editor move to that size.
 * A change of size also plays a sound pitched for that size. touchUp then spins the knob in the
 * direction of the last change. Both handlers do nothing while the settings are locked.
 */
package unnamed;

import java.io.PrintStream;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.assets.AssetManager;

public final class SliderDragListener extends ClickListener {

    public final BrushSizeSlider sliderState;
    public final FunPaintScreen settings;
    public final MainScreen screen;

    public SliderDragListener(BrushSizeSlider brushSizeSlider, FunPaintScreen funPaintScreen, MainScreen mainScreen) {
        super();
        this.sliderState = brushSizeSlider;
        this.settings = funPaintScreen;
        this.screen = mainScreen;
    }

    @Override
    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
        int maxBrushSize = sliderState.maxBrushSize;
        float sliderWidth = sliderState.maxTravel;
        Actor draggableKnob = sliderState.knob;
        super.touchDragged(event, x, y, pointer);

        if (settings.locked) {
            return;
        }

        // For example, with sliderWidth 300 and maxBrushSize 10, a centre of 165 gives (165 - 15)
        // / 300 = 0.5, then 4.5 rounds to 5, so the size is 6. Clamping to the range 15 to 300
        // keeps the result between 1 and 10.
        float fingerOffsetRightCurrent = x + draggableKnob.getX();
        float fingerOffsetRightCenter = fingerOffsetRightCurrent - (draggableKnob.getWidth() / 2);
        float fingerOffsetRightCenterFixed = Math.min(sliderWidth, fingerOffsetRightCenter);
        float fingerOffsetRightCenterFixed2 = Math.max(15f, fingerOffsetRightCenterFixed);
        float travelPercent = (fingerOffsetRightCenterFixed2 - 15) / sliderWidth;
        float travelRelative = travelPercent * (maxBrushSize - 1);
        int newValue = 1 + Math.round(travelRelative);

        // Special tools are capped at size 4.
        if (sliderState.toolIsSpecial && newValue >= 4) {
            newValue = 4;
        }

        // Logging, sound and direction update only when the snapped size changes.
        // previousBrushSize - 1 also indexes sizeScales to pick the pitch.
        if (newValue != sliderState.previousBrushSize) {
            sliderState.previousBrushSize = newValue;
            PrintStream out = System.out;
            ConsoleLog.printCount(new StringBuilder("lastSnappedSize: "), sliderState.previousBrushSize, out);

            String relativePath = "/instruments/xylophone/c1";
            AssetManager assets = screen.assets.assetManager;
            if (AssetChecker.hasAssetOfType(new StringBuilder(screen.getSoundDirectory()), relativePath, screen, assets, Sound.class)) {
                assets = screen.assets.assetManager;
                if (AlignHelper.findAsset(new StringBuilder(screen.getSoundDirectory()), relativePath, screen, assets) != null) {
                    assets = screen.assets.assetManager;
                    Sound soundEffect = AssetFactory.create(
                            new StringBuilder(screen.getSoundDirectory()), relativePath, screen, assets, Sound.class);
                    soundEffect.play(1f, sliderState.sizeScales[sliderState.previousBrushSize - 1], 0f);
                }
            }

            int oldValue = settings.getCurrentSize();
            // brushSize stores a direction, 1 when the size shrinks and -1 when it grows, and
            // touchUp uses it as the sign of the spin.
            sliderState.brushSize = oldValue > newValue ? 1 : -1;
        }

        // Puts the knob exactly on the snapped size, for example size 6 of 10 gives 5/9 of 300
        // plus 15, about 181.7. maxBrushSize must be at least 2, or this divides by zero.
        float percent = (newValue - 1) / (float) (maxBrushSize - 1);
        float newX = (percent * sliderWidth) + 15;
        draggableKnob.setPosition(newX, draggableKnob.getY());
        sliderState.knobShadow.setPosition(draggableKnob.getX(), draggableKnob.getY());
        // The bar stops at the knob's centre.
        sliderState.progressBar.setWidth(draggableKnob.getX()+ (draggableKnob.getWidth() / 2));
        sliderState.sizeLabel.setText(String.valueOf(newValue));
        sliderState.editor.setValue(newValue);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        Actor knob = sliderState.knob;
        super.touchUp(event, x, y, pointer, button);
        if (settings.locked) {
            return;
        }
        // Clearing first stops spins from stacking when the knob is released repeatedly. Each spin
        // is one full turn over 0.4 seconds.
        knob.clearActions();
        knob.addAction(Actions.rotateBy(360 * sliderState.brushSize, 0.4f, Interpolation.exp5Out));
    }

}
