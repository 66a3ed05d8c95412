/*
 * Runnable whose taskId selects one of several jobs on its payload. The jobs are UI animations and
 * resets, a screen switch, an ANR watchdog loop, completing a result, and dispatching an app
 * event. The two-argument state constructor always uses id 10 and does not store the callback. Any
 * id outside 0 to 10 treats the payload as a ThreadCheck.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Looper;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public final class TaskRunnable implements Runnable {
	public final Object payload;
	public final int taskId;
	public TaskRunnable(ScheduledJobState state, JobCallback callback) {
		taskId = 10;
		payload = state;
	}
	public TaskRunnable(int taskId, Object payload) {
		this.taskId = taskId;
		this.payload = payload;
	}
	@Override
	public final void run() {
		switch (taskId) {
		case 0: {
			StoryScreen storyScreen = ((StoryScreen) payload);
			if (storyScreen.disposed) return;
			Actor actor = storyScreen.nextButton;
			MoveByAction action1 = Actions.moveBy(0, 4, 0.1f, Interpolation.pow2Out);
			DelayAction action2 = Actions.delay(0.3f);
			// The drop uses startButton's height even though nextButton moves, so a height of 60
			// gives up 4, then down 64.
			float y = -(storyScreen.startButton.getHeight() + 4);
			Interpolation interpolation = Interpolation.bounceOut;
			SequenceAction action3 = Actions.sequence(
					action1,
					action2,
					Actions.moveBy(0, y, 0.3f, interpolation)
					);
			actor.addAction(ActionFactory.combine(
					0,0,
					Actions.delay(0.4f),
					Actions.scaleTo(0.7f, 0.7f, 0.3f, interpolation),
					action3));
			break;
		}
		case 1:
			GameScreen obj = ((GameScreen) payload);
			MainScreen gameApp_ = obj.game;
			obj.overlayBackground.setScale(1f);
			obj.muteButton.setScale(1f);
			obj.sunbeamBackdrop.setScale(0.9f);
			
			if (obj.soundOn && AssetChecker.isLoaded(new StringBuilder(gameApp_.getSoundDirectory()), 
                    "", gameApp_, gameApp_.assets.assetManager,
                    Sound.class)) {
				AssetFactory.create(new StringBuilder(gameApp_.getSoundDirectory()), 
                        "", gameApp_, gameApp_.assets.assetManager,
                        Sound.class).play();
	        }
			break;
		case 2:
			((LevelSelectScreen) payload)
			.game.activityHolder.switchScreen(
					new MainMenuState(
							((LevelSelectScreen) payload).game,
							((LevelSelectScreen) payload).musicPlayer,
							((LevelSelectScreen) payload).activity), 
					new LoadingScreen(-1, ((LevelSelectScreen) payload).musicPlayer, 
					((LevelSelectScreen) payload).activity, 
					((LevelSelectScreen) payload).game));
			break;
		case 3:
			AlphabetGameScreen alp = ((AlphabetGameScreen) payload);
			alp.pauseCountDown = false;
			// Unpausing always happens, but the star animation plays only when situation is 0.
			if (alp.situation == 0) {
				alp.starActorGroup.playAnimation(0, 1);
			}
			break;
		case 4:
			FamilyTreeScreen intro = ((FamilyTreeScreen) payload);
			// Draws trails from body 0 to body 1 and from body 2 to body 1, so at least three
			// bodies must exist.
			intro.lineDrawer.addTrail(new float[][]{
				{intro.bodies.get(0).position.x, intro.bodies.get(0).position.y},
				{intro.bodies.get(1).position.x, intro.bodies.get(1).position.y}
				}, intro.lineColor);
			intro.lineDrawer.addTrail(new float[][]{
				{intro.bodies.get(2).position.x, intro.bodies.get(2).position.y},
				{intro.bodies.get(1).position.x, intro.bodies.get(1).position.y}
				}, intro.lineColor);
			break;
		case 5:
			((SparklingStarMenuScreen) payload).messagePanel.setVisible(true);
			((SparklingStarMenuScreen) payload).touchEnabled = true;
			break;
		case 6:
			PremiumDialog dia = ((PremiumDialog) payload);
			dia.setScale(0f);
			MainScreen gameApp = dia.game;
			gameApp.sendActivityCode(8013);
			gameApp.modeSpecial = true;
			break;
		case 7:
			((Actor) payload).setOrigin(4);
			break;
		case 8: {
			AnrWatchdog watchdog = (AnrWatchdog) payload;
			// Each round posts a task holding a fresh false flag to ConfigSource2.handler and
			// sleeps checkInterval. A flag still false afterwards counts as a stall.
			while (watchdog.running.get() == true) {
				AtomicBoolean atomicBoolean = new AtomicBoolean(false);
				ConfigSource2.handler.post(new DispatchRunnable4(11, atomicBoolean));

		        try {
		          Thread.sleep(watchdog.checkInterval);
		        } catch (InterruptedException e) {
		          // An interrupt during the check sleep restores the interrupt status and ends
		          // run.
		          Thread.currentThread().interrupt();
		          return;
		        }

		        if (!atomicBoolean.get()) {
		          FlagValues flagValues = AdsGlobals.instance.flagValues;
		          if (((Boolean) flagValues.get(FeatureFlags.anrEnabled))) {
		            ConfigSource reporter = watchdog.reporter;
		            if (reporter != null) {
		              EventBuilder eventBuilder = reporter.newEvent();
		              eventBuilder.put("action", "panr");
		              if (((Boolean) flagValues.get(FeatureFlags.memoryInfoEnabled))) {
		                ActivityManager.MemoryInfo memoryInfo = MemoryUtils.getMemoryInfo(watchdog.context);
		                if (memoryInfo != null) {
		                  // The memory figures are added only when memory info is available and
		                  // its flag is on.
		                  eventBuilder.put("", String.valueOf(memoryInfo.availMem));
		                  eventBuilder.put("", String.valueOf(memoryInfo.totalMem));
		                  eventBuilder.put("", (memoryInfo.lowMemory) ? "1" : "0");
		                }
		              }
		              eventBuilder.send();
		            }
		          }

		          if ((Boolean) flagValues.get(FeatureFlags.anrStackTraceEnabled)) {
		            StackTraceElement[] stackTraceElements =
		                Looper.getMainLooper().getThread().getStackTrace();

		            AnrException anrException = new AnrException("Potential ANR detected");
		            anrException.setStackTrace(stackTraceElements);

		            if ((Boolean) flagValues.get(FeatureFlags.anrSamplingEnabled)) {
		              // The flag value is a percentage, so 25 becomes a sample rate of 0.25.
		              float sampleRate = ((Integer) flagValues.get(FeatureFlags.anrSamplePercent)).intValue() / 100.0F;
		              ErrorReporter.forContext(watchdog.context)
		                  .report(anrException, "AnrWatchdog", sampleRate);
		            } else {
		              AppGlobals.instance.clientState.logException("AnrWatchdog", anrException);
		            }
		          }
		        }

		        // Waits in retryInterval steps until the flag turns true, so one stall is reported
		        // once. An interrupt here leaves only this wait, and the next check sleep then
		        // throws at once.
		        do {
		          try {
		            Thread.sleep(watchdog.retryInterval);
		          } catch (InterruptedException e) {
		            Thread.currentThread().interrupt();
		            break;
		          }
		        } while (!atomicBoolean.get());
			}
			break;
		}
		case 9: {
			String value = AppGlobals.instance
					.clientState.getStore().getEntry().text;
			// TextUtils.isEmpty treats null as empty, so a missing entry also fails the result.
			if (!TextUtils.isEmpty(value)) {
				((SettableResult) payload).set(value);
			} else {
				((SettableResult) payload).setException(new Exception());
			}
			break;
		}
		case 10: {
			ScheduledJobState jobState = ((ScheduledJobState) payload);
			String string = TaskConstants.tag;
			final ApplicationContext appContext = jobState.owner.core.appContext;
			appContext.dispatch(appContext.createToken(), 1007, new EventPayload(28, (byte) 0));
			break;
		}
		default:
			ThreadCheck ch = (ThreadCheck) payload;
			// Only when run executes on the checked thread is the check failed with SAME_THREAD
			// and released, and on any other thread nothing happens.
			if ((Thread.currentThread() == ch.thread)) {
				ch.fail(-1, ErrorCode.SAME_THREAD);
				ch.release();
			}
			break;
		}
	}
}
