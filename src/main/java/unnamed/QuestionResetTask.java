package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * First step of moving on from an open question (ResumeableScreen.nextQuestion): every syllable,
 * above the box or on it, flies up out of view while fading, the cursor fades and the submit button
 * is disabled. QuestionClearTask then empties the groups.
 */
public final class QuestionResetTask implements Runnable {
    public final ResumeableScreen screen;

    public QuestionResetTask(ResumeableScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        Group[] groups = {screen.groupOnTop, screen.groupOnTable, screen.groupOnFinger};
        for (Group group : groups) {
            for (Actor syllable : group.getChildren()) {
                // Earlier moves are dropped first, so none of them fights the fly-off.
                syllable.clearActions();
                // Moving by the full screen height takes each syllable out of view wherever it
                // starts; the fade ends 0.2 s before the move.
                syllable.addAction(Actions.parallel(Actions.moveBy(0.0F, screen.screenHeight, 0.8F, Interpolation.pow2In), Actions.fadeOut(0.6F)));
            }
        }
        screen.progressBar.addAction(Actions.alpha(0.0F, 0.3F));
        // Disabled so no answer can be submitted while the question is leaving.
        screen.submitButton.setDisabled(true);
    }
}
