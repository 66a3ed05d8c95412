/*
 * Runnable that animates two buttons of a LearningColorsScreen at the same time. Each button
 * rotates by -90 degrees with a swing, shrinks to 95 percent scale and slides to the toggle
 * button's position, all over 0.8 seconds. When a slide finishes, the toggle button is enabled
 * again.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class DialogShowAnimation implements Runnable {
    public final LearningColorsScreen dialog;

    public DialogShowAnimation(LearningColorsScreen dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        LearningColorsScreen dlg = dialog;
        // Rotation, scale and the sequence run in parallel; the enabling step sits in the sequence
        // after the move, so it fires only once the move has completed.
        dlg.soundToggleButton.addAction(Actions.parallel(
                Actions.rotateBy(-90, 0.8F, Interpolation.swing),
                Actions.scaleTo(0.95f, 0.95f, 0.8F, Interpolation.smooth),
                Actions.sequence(
                        Actions.moveTo(dlg.toggleButton.getX(), dlg.toggleButton.getY(),
                                0.8F, Interpolation.smooth),  // move
                        Actions.run(new java.lang.Runnable() {
                            @Override
                            public void run() {
                                dialog.toggleButton.setDisabled(false);
                            }
                        })
                )
        ));
        // The color button gets the same animation; both completion steps enable the same toggle
        // button.
        dlg.colorButton.addAction(Actions.parallel(
                Actions.rotateBy(-90, 0.8F, Interpolation.swing),
                Actions.scaleTo(0.95f, 0.95f, 0.8F, Interpolation.smooth),
                Actions.sequence(
                        Actions.moveTo(dlg.toggleButton.getX(), dlg.toggleButton.getY(),
                                0.8F, Interpolation.smooth),  // move
                        Actions.run(new java.lang.Runnable() {
                            @Override
                            public void run() {
                                dialog.toggleButton.setDisabled(false);
                            }
                        })
                )
        ));
    }
}
