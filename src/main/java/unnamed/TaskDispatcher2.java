/*
 * Runs one of fifteen unrelated actions on a stored target, chosen by caseIndex, so a single
 * Runnable class can be posted for many callbacks. Each case casts target to the type that branch
 * needs, so the index and the target must be paired correctly or a ClassCastException follows. The
 * branches update UI actors, screen state, service bindings or listeners, and nearly all of them
 * touch no state besides their target.
 */
package unnamed;

import android.os.Binder;

import java.io.PrintStream;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public final class TaskDispatcher2 implements Runnable {
    public final int    caseIndex;
    public final Object target;

    public TaskDispatcher2(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            // Case 0 resets the actor's origin using alignment code 4.
            case 0:
                ((Actor) this.target).setOrigin(4);
                return;
            case 1:
                AnatomyGameScreen anatomyGameScreen = (AnatomyGameScreen) this.target;
                // The drawable is swapped before pack() so that the size checks below read the new
                // image's dimensions.
                anatomyGameScreen.anatomyImage.setDrawable(anatomyGameScreen.gameData.atlas.getDrawable("anatomy"));
                anatomyGameScreen.anatomyImage.pack();
                anatomyGameScreen.finished = true;
                // Images taller than 480 world units are centred horizontally and pinned to the
                // bottom edge; shorter ones go through the centring helpers with half the world
                // height and width.
                if (anatomyGameScreen.anatomyImage.getHeight() > 480.0f) {
                    anatomyGameScreen.anatomyImage.setPosition((anatomyGameScreen.stage.getViewport().getWorldWidth() / 2.0f) - (anatomyGameScreen.anatomyImage.getWidth() / 2.0f), 0.0f);
                } else {
                    ActorMath.alignTo(anatomyGameScreen.anatomyImage, 2.0f, anatomyGameScreen.stage.getViewport().getWorldHeight() / 2.0f, anatomyGameScreen.anatomyImage, ActorAlignX.alignX(anatomyGameScreen.anatomyImage, 2.0f, anatomyGameScreen.stage.getViewport().getWorldWidth() / 2.0f));
                }
                // A fresh Array replaces any previous one, so reloading does not add duplicate
                // bodies.
                anatomyGameScreen.bodies = new Array<>();
                anatomyGameScreen.loadBodies(anatomyGameScreen.bodies, "json/anatomy.json");

                return;
            // Case 2 resets the fish count to zero.
            case 2:
                ((GameOneScreen) this.target).fishCount = 0;
                return;
            case 3:
                // Case 3 rebuilds the syllable buttons and then turns music off.
                GameTwoScreen gameTwoScreen = (GameTwoScreen) this.target;
                gameTwoScreen.rebuildSyllableButtons();
                gameTwoScreen.useMusic = false;
                return;
            case 4:
                ResumeableScreen resumeableScreen = (ResumeableScreen) this.target;
                // The level is updated before the counters are printed, so the logged values
                // reflect that update.
                resumeableScreen.setLevel();
                PrintStream printStream = System.out;
                PrintHelper.printLine(new StringBuilder("--- correctAnswerCounter: "), resumeableScreen.correctCounter, printStream);
                PrintStream printStream2 = System.out;
                PrintHelper.printLine(new StringBuilder("--- level_two_threshold: "), resumeableScreen.levelTwoThreshold, printStream2);
                PrintStream printStream3 = System.out;
                PrintHelper.printLine(new StringBuilder("--- level_three_threshold: "), resumeableScreen.levelThreeThreshold, printStream3);
                PrintStream printStream4 = System.out;
                PrintHelper.printLine(new StringBuilder("--- level_four_threshold: "), resumeableScreen.levelFourThreshold, printStream4);
                if (resumeableScreen.game.launcher.skuConfig.isPremium(resumeableScreen.game.platformType)) {
                    // Fires only for the first correct answer past each threshold: with
                    // levelTwoThreshold 10, only a counter of 11 triggers the delayed star action,
                    // and this path applies only to premium platforms.
                    if (resumeableScreen.correctCounter == resumeableScreen.levelTwoThreshold + 1 || resumeableScreen.correctCounter == resumeableScreen.levelThreeThreshold + 1 || resumeableScreen.correctCounter == resumeableScreen.levelFourThreshold + 1) {
                        resumeableScreen.starGroup.addAction(Actions.sequence(Actions.delay(4.0f), Actions.run(new TaskRunnable10(3, resumeableScreen))));

                    }
                }
                return;
            case 5:
                SyllableScreen screenOwner = (SyllableScreen) this.target;
                // Skips the animation once the screen is disposed, to avoid queuing actions on a
                // torn-down stage.
                if (!screenOwner.disposed) {
                    Actor capsToggle = screenOwner.header_label_placeholder;
                    MoveByAction bounce = Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.swingOut);
                    DelayAction pause = Actions.delay(0.3f);
                    // The drop cancels the 4-unit upward bounce and then moves a further header
                    // height: with a header 40 high the actor rises 4, falls 44, and ends 40
                    // lower.
                    float dropDistance = -screenOwner.header.getHeight() - 4.0f;
                    Interpolation curve = Interpolation.swingIn;
                    SequenceAction drop = Actions.sequence(bounce, pause, Actions.moveBy(0.0f, dropDistance, 0.3f, curve));
                    // The scale and the bounce-and-drop sequence are combined with a 0.4 second
                    // delay.
                    capsToggle.addAction(ActionFactory.combine(0.0f, 0.0f, Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, curve), drop));

                }
                return;
            case 6:
                ProgressHolder progressHolder = (ProgressHolder) this.target;
                // Both markers are activated before refresh() so that one refresh shows them
                // together.
                progressHolder.firstMarker.active = true;
                progressHolder.secondMarker.active = true;
                progressHolder.refresh();
                return;
            case 7:
                RemoteHandle remoteHandle = (RemoteHandle) this.target;
                // Does nothing when there is no connection; otherwise it releases the connection
                // and flushes queued Binder commands from this thread to the driver.
                if (remoteHandle.connection != null) {
                    remoteHandle.connection.release();
                    Binder.flushPendingCommands();
                    return;
                }
                return;
            case 8:
                StateUtil.apply(((StateOwner) this.target).subject, true);
                return;
            case 9:
                ((ListenerOwner) this.target).listener.callback.invoke();
                return;
            case 10:
                ((AdListenerWrapper) this.target).destroy();
                return;
            case 11:
                ((MessageSender) this.target).handler.send(MessageFactory.create(6, null, null));
                return;
            case 12:
                ServiceConnector serviceConnector = (ServiceConnector) this.target;
                // Only acts while a service is held. The fields are cleared after unbinding, so
                // later checks see the connector as unbound.
                if (serviceConnector.service != null) {
                    serviceConnector.logger.log("Unbind from service.");
                    serviceConnector.context.unbindService(serviceConnector.connection);
                    serviceConnector.bound = false;
                    serviceConnector.service = null;
                    serviceConnector.connection = null;
                    // The pending list is cleared while holding its own lock, which serialises
                    // with other code that locks on it.
                    synchronized (serviceConnector.pendingTasks) {
                        serviceConnector.pendingTasks.clear();
                    }
                    return;
                }
                return;
            case 13:
                IdleTracker idleTracker = (IdleTracker) this.target;
                // At or above 300000 elapsed, the owner is marked timed out and the counter
                // restarts from zero; below that the call does nothing.
                if (idleTracker.elapsedMs >= 300000) {
                    idleTracker.owner.state.timedOut = true;
                    idleTracker.elapsedMs = 0;
                    return;
                }
                return;
            // Any other index, negatives included, flushes the event logger.
            default:
                ((EventLogger) this.target).flush();
                return;
        }
    }
}
