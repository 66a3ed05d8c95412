/*
 * Runnable that performs one of several unrelated deferred actions chosen by kind, casting target
 * to the type that action needs. Instances are handed to executors so the work runs later; for
 * example, MultiCallback runs kind 8 to clear a Throttle's busy flag. The actions cover game
 * screen sounds and animation, opening a settings panel, pool cleanup, task scheduling and binder
 * unlinking. Any kind above 11 takes the unlinkToDeath path.
 */
package unnamed;

import android.os.IInterface;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public final class TaskRunnable7 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable7(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int index = 0;
        switch (i) {
            case 0:
                GameOneScreen gameOneScreen = (GameOneScreen) this.target;
                // Plays the win sound and sets fishFlying for the screen to act on.
                gameOneScreen.winSound.play();
                gameOneScreen.fishFlying = true;

                return;
            case 1:
                ((GameTwoScreen) this.target).wrongSound.play();
                return;
            case 2:
                ((ResumeableScreen) this.target).createQuestion();

                return;
            case 3:
                SyllableReaderScreen syllableReaderScreen = (SyllableReaderScreen) this.target;
                // Hidden screens get no feedback animation.
                if (!syllableReaderScreen.hidden) {
                    Actor actor = syllableReaderScreen.feedbackActor;
                    // The actor rises 4 units in 0.1 s, pauses 0.3 s, then drops by the label
                    // height plus 4. With a label 20 high, that is -24, a net move of -20. The
                    // whole sequence is combined with a 0.4 s delay and a scale to 0.7 over 0.3 s.
                    MoveByAction bounce = Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.swingOut);
                    DelayAction pause = Actions.delay(0.3f);
                    float dropDistance = -syllableReaderScreen.textLabel.getHeight() - 4.0f;
                    Interpolation curve = Interpolation.swingIn;
                    SequenceAction sequence = Actions.sequence(bounce, pause, Actions.moveBy(0.0f, dropDistance, 0.3f, curve));
                    actor.addAction(ActionFactory.combine(0.0f, 0.0f, Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, curve), sequence));

                    return;
                }
                return;
            case 4:
                // Marks the panel open and moves it to openY. It resets to page 0, re-enables
                // interaction and clears the busy and animating flags, then sends activity codes
                // 8014, 8019 and the default code.
                GameSettings2 settings = (GameSettings2) this.target;
                settings.opened = true;
                settings.setPosition(0.0f, settings.openY);
                settings.page = 0;
                settings.interactive = true;
                settings.container.busy = false;
                settings.animating = false;
                MainScreen gameApp = settings.app;
                int width = MainScreen.designWidth;
                gameApp.sendActivityCode(8014);
                gameApp.sendActivityCode(8019);
                gameApp.sendDefaultActivityCode();
                return;
            case 5:
                ((ClientConnection) this.target).process();
                return;
            case 6:
                HostActivity hostActivity = (HostActivity) this.target;
                // The activity is finished only if finishPending is set when this runs.
                if (hostActivity.finishPending) {
                    hostActivity.activity.finish();
                    return;
                }
                return;
            case 7:
                PoolOwner poolOwner = (PoolOwner) this.target;
                PoolEntry[] entries = poolOwner.entries;
                int length = entries.length;
                // Every entry is reset. Its payload and payloadInfo are cleared together when a
                // payload is present.
                while (index < length) {
                    PoolEntry poolEntry = entries[index];
                    poolEntry.reset(true);
                    if (poolEntry.payload != null) {
                        poolEntry.payload = null;
                        poolEntry.payloadInfo = null;
                    }
                    index++;
                }
                PoolState poolState = poolOwner.state;
                PoolHandle poolHandle = poolState.handle;
                // The handle is released and then nulled, so a later run skips the release.
                if (poolHandle != null) {
                    poolHandle.release();
                    poolState.handle = null;
                }
                poolState.callback = null;
                return;
            case 8:
                ((Throttle) this.target).busy = false;
                return;
            case 9:
                ((Pipeline) this.target).stage.listener.notifyChanged();
                return;
            case 10:
                ((TimingReporter) this.target).report();
                return;
            case 11:
                Worker worker = (Worker) this.target;
                // Submits a Call of kind 3. The resulting future is tracked under 53 and stored as
                // pendingTask.
                Call call = new Call(3, worker);
                ResultFuture future = worker.scheduler.submit(call);
                worker.reporter.track(53, future);
                worker.pendingTask = future;
                return;
            default:
                // Logs, unlinks the death recipient, then clears service and bound. The service
                // must still be non-null here.
                DeathRecord deathRecord = ((Holder) this.target).record;
                deathRecord.logger.info("unlinkToDeath");
                IInterface service = deathRecord.service;
                service.asBinder().unlinkToDeath(deathRecord.deathRecipient, 0);
                deathRecord.service = null;
                deathRecord.bound = false;
                return;
        }
    }
}
