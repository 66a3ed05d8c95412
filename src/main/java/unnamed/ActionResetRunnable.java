/*
 * Resets a GameScreen2 for a new round. It stops and hides the sunburst, white frame and sound
 * toggle, and empties the front group. It then starts the round, gives the game group a short
 * swing pulse and drops every balloon below the bottom edge at a random depth.
 */
package unnamed;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public final class ActionResetRunnable implements Runnable {
    public final GameScreen2 owner;

    public ActionResetRunnable(final GameScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final GameScreen2 owner = this.owner;
        final Array balloonList = owner.balloonList;
        owner.sunburst.clearActions();
        owner.frontGroup.clear();
        owner.whiteFrame.setScale(0.0f);
        owner.soundToggleButton.setScale(0.0f);
        owner.sunburst.setScale(0.0f);
        owner.startRound();
        final Actor gameGroup = owner.gameGroup;
        // Pulse timeline: wait 0.1 s, swell to 1.05 over 0.2 s, hold 0.95 s, then settle back to
        // 1.0 over 0.2 s, 1.45 s in all.
        gameGroup.addAction(Actions.sequence(Actions.delay(0.1f), Actions.scaleTo(1.05f, 1.05f, 0.2f, Interpolation.swing), Actions.delay(0.95f), Actions.scaleTo(1.0f, 1.0f, 0.2f, Interpolation.swing)));
        // Each balloon's y becomes minus its height minus a draw from randomBetween(10, 200). For
        // example, height 80 and a draw of 50 give y = -130, so the top sits at -50, below y = 0
        // and staggered from the others.
        for (int i = 0; i < balloonList.size; ++i) {
            ((TextButton)balloonList.get(i)).setY(-((TextButton)balloonList.get(i)).getHeight() - MainScreen.fontFactory.randomBetween(10, 200));

        }
    }
}
