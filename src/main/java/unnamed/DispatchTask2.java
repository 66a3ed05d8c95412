/*
 * Each instance pairs an integer selector with a target object, and run() casts the target to the
 * type that selector expects and performs one deferred step. The steps include hiding a quiz
 * dialog, handling an ad break, setting up a balloon round, queueing UI animations, resetting
 * animation or counter state, sending consent settings or remote calls, and flushing buffered
 * timing events. The two typed constructors fix the selector at 1 or 17 and drop their extra
 * argument, while the general constructor accepts any selector. Selectors other than 0 to 17 fall
 * through to a countdown guarded by the target's lock.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Runnable that performs one of several deferred actions, selected by {@code type},
 * on the object held in {@code target}.
 */
public final class DispatchTask2 implements Runnable {
   /**
    * Chooses the branch in run(); the target must be of the class that branch casts to, or run()
    * throws ClassCastException.
    */
   public final int type;
   public final Object target;

   /**
    * The bundle is not stored; this constructor only fixes the selector at 1.
    */
   public DispatchTask2(ScreenController2 controller, Bundle bundle) {
      this.type = 1;
      this.target = controller;
   }

   /**
    * The delay is not stored; this constructor only fixes the selector at 17.
    */
   public DispatchTask2(ScheduledJobState state, long delay) {
      this.type = 17;
      this.target = state;
   }

   public DispatchTask2(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   /** Drains the pending events into batches of at most maxBatchSize entries and sends each batch. */
   private final void flushPendingEvents() {
      // The template is copied under builderLock and the pending list is taken under pendingLock,
      // so the building and sending below run outside both locks.
      EventBatchBuffer buffer = (EventBatchBuffer)this.target;
      MessageBuilder3 batch;
      synchronized(buffer.builderLock) {
         MessageBuilder template = buffer.batchBuilder;
         // The template's message is frozen when still mutable so the copy can take over that same
         // instance; later edits on the copy go through copyOnWrite.
         MessageBuilder3 copy = (MessageBuilder3)template.defaultInstance.dynamicMethod(5, null);
         boolean mutable = template.instance.isMutable();
         LiteMessage message = template.instance;
         if(mutable) {
            SchemaRegistry.instance.schemaFor(message.getClass()).makeImmutable(message);
            message.markImmutable();
            message = template.instance;
         }
         copy.instance = message;
         batch = (BatchBuilder)copy;
      }

      List events;
      // Copying and clearing in one locked step means events added later land in a fresh list, and
      // resetting flushScheduled lets another flush be queued while this one is still sending.
      synchronized(buffer.pendingLock) {
         ArrayList pending = buffer.pendingEvents;
         events = CollectionHelper.toList(pending);
         pending.clear();
         buffer.flushScheduled = false;
      }

      int size = events.size();
      int index = 0;
      int inBatch = 0;
      while(index < size) {
         PendingEvent event = (PendingEvent)events.get(index);
         // The size check comes before an event is added, so a full batch is sent only when one
         // more event needs room. With maxBatchSize 2 and five events, batches of 2, 2 and 1 are
         // sent, the last by the check after the loop.
         if(inBatch >= buffer.maxBatchSize) {
            buffer.sendBatch((DeviceInfoMessage)batch.build());
            // Clearing the events after each send lets the same builder be reused for the next
            // batch.
            batch.copyOnWrite();
            ((DeviceInfoMessage)batch.instance).clearEvents();
            inBatch = 0;
         }

         MessageBuilder3 eventBuilder = TimedEventMessage.newBuilder();
         long startTime = event.startTime;
         eventBuilder.copyOnWrite();
         ((TimedEventMessage)eventBuilder.instance).setStartTime(startTime);
         long endTime = event.endTime;
         eventBuilder.copyOnWrite();
         ((TimedEventMessage)eventBuilder.instance).setEndTime(endTime);
         long elapsedTime = event.elapsedTime;
         eventBuilder.copyOnWrite();
         ((TimedEventMessage)eventBuilder.instance).setElapsedTime(elapsedTime);
         String detail = event.detail;
         // The detail is optional, and a null detail leaves that field unset.
         if(detail != null) {
            eventBuilder.copyOnWrite();
            ((TimedEventMessage)eventBuilder.instance).setDetail(detail);
         }

         Throwable error = event.error;
         // The status is 2 when the event carries no error and 3 when it does; only the error case
         // also records the class name and stack trace.
         int status = error == null ? 2 : 3;
         eventBuilder.copyOnWrite();
         ((TimedEventMessage)eventBuilder.instance).setStatus(status);
         if(error != null) {
            String errorClass = error.getClass().getName();
            eventBuilder.copyOnWrite();
            ((TimedEventMessage)eventBuilder.instance).setErrorClass(errorClass);
            String stackTrace;
            // Closing the StringWriter is declared to throw IOException, so the catch is required,
            // and an empty trace is stored in that case.
            try (StringWriter writer = new StringWriter(); PrintWriter printWriter = new PrintWriter(writer)) {
               error.printStackTrace(printWriter);
               stackTrace = writer.toString();
            } catch (IOException e) {
               stackTrace = "";
            }
            eventBuilder.copyOnWrite();
            ((TimedEventMessage)eventBuilder.instance).setStackTrace(stackTrace);
         }

         TimedEventMessage built = (TimedEventMessage)eventBuilder.build();
         batch.copyOnWrite();
         ((DeviceInfoMessage)batch.instance).addEvents(built);
         index++;
         inBatch++;
      }

      // Sends the remainder; an empty pending list sends nothing.
      if(inBatch > 0) {
         buffer.sendBatch((DeviceInfoMessage)batch.build());
         batch.copyOnWrite();
         ((DeviceInfoMessage)batch.instance).clearEvents();
      }
   }

   @Override
   public final void run() {
      int type = this.type;
      // Used only by selector 2 as the translation index when startIndex is 0.
      int fallbackIndex = 3;
      switch(type) {
      case 0:
         {
            MathQuizDialog2 actor = (MathQuizDialog2)this.target;
            // Scaling to zero hides the dialog without removing it from the stage.
            actor.setScale(0.0F);
            MainScreen game = actor.game;
            game.sendDefaultActivityCode();
            // The default activity code is always sent, and a second code follows except when
            // platformType is 2.
            if(game.platformType != 2) {
               int activityCodeBase = MainScreen.activityCodeBase;
               game.sendActivityCode(8015);
            }
            return;
         }
      case 1:
         {
            ((ScreenController2)this.target).delegate.getClass();
            return;
         }
      case 2:
         {
            AnatomyGameScreen screen = (AnatomyGameScreen)this.target;
            AdsController ads = screen.screenRouter;
            ProductCatalog skuConfig = ((AndroidLauncher)screen.bodyStage).skuConfig;
            MainScreen game = screen.game;
            // Premium users skip the ad step entirely, yet adHandled is still set below.
            if(!skuConfig.isPremium(game.platformType)) {
               if(ads.isInterstitialLoaded()) {
                  ads.showInterstitial(null);
               } else {
                  String[] pathParts = screen.pathParts;
                  int length = pathParts.length;
                  // MathUtils.random(int) returns a value from 0 up to and including its argument,
                  // so length - 1 keeps the index inside the array.
                  String part = pathParts[MathUtils.random(length - 1)];
                  // The first translation argument is 0 when startIndex is non-zero and 3
                  // otherwise.
                  screen.hudLayer.setText(game.strings.translate(screen.startIndex != 0 ? 0 : fallbackIndex, part));
                  screen.hudLayer.animateShow(true);

               }
            }
            screen.adHandled = true;
            return;
         }
      case 3:
         {
            BalloonGameScreen screen = (BalloonGameScreen)this.target;
            String[] letters = screen.letters;
            MainScreen game = screen.game;
            // The balloons are only re-laid out when the overlay holds exactly 3 or 5 children.
            if(screen.overlayGroup.getChildren().size == 3 || screen.overlayGroup.getChildren().size == 5) {
               screen.arrangeBalloons(screen.overlayGroup.getChildren().size);
            }

            int lastIndex = letters.length - 1;
            screen.order = TextHelper.randomPermutation(lastIndex);
            screen.targetIndex = MainScreen.random.nextInt(0, screen.activeBalloonCount);
            String[] previousSounds = screen.currentSounds;
            // The previous round's sounds are unloaded and finishLoading is called so that the
            // unload completes before this round queues its own loads.
            if(previousSounds != null) {
               game.assets.unloadSounds(previousSounds);
               game.assets.assetManager.finishLoading();
            }

            screen.currentSounds = new String[screen.activeBalloonCount];
            screen.sounds.clear();
            screen.balloonGroup.clearChildren();
            for(int i = 0; i < screen.activeBalloonCount; i++) {
               PrintStream out = System.out;
               PrintHelper.printLine(new StringBuilder("noOfActiveBalloons: "), screen.activeBalloonCount, out);
               // Earlier listeners are removed so each balloon ends up with only the click
               // listener for its current index.
               if(screen.balloons.get(i).getClickListener() != null) {
                  screen.balloons.get(i).clearListeners();
               }

               screen.balloons.get(i).setDisabled(true);
               screen.balloons.get(i).setTransform(true);
               screen.balloons.get(i).getLabelCell().pad(15.0F);
               // Under libGDX alignment flags, 1 centers the origin so the balloon scales and
               // rotates about its middle.
               screen.balloons.get(i).setOrigin(1);
               BalloonButton balloon = screen.balloons.get(i);
               boolean upperCase = screen.upperCase;
               int[] order = screen.order;
               // The displayed letter follows upperCase, but the actor name and the sound key are
               // always lowercase.
               balloon.setText(upperCase ? letters[order[i]].toUpperCase() : letters[order[i]].toLowerCase());
               screen.balloons.get(i).setName(letters[screen.order[i]].toLowerCase());
               screen.balloons.get(i).addListener(screen.new BalloonClickListener(i));
               screen.balloons.get(i).setPosition(screen.balloonX[i], 50.0F);
               screen.balloonGroup.addActor(screen.balloons.get(i));
               screen.currentSounds[i] = letters[screen.order[i]].toLowerCase();
            }

            // From here on, currentSounds[i] holds the lowercase sound name for balloon i.
            screen.changeStage(BalloonGameScreen.Stage.ROUND_START);
            SpanishAudioLoader assets = game.assets;
            String[] soundNames = screen.currentSounds;
            for(int i = 0; i < soundNames.length; i++) {
               AssetManager manager = assets.assetManager;
               // Only sounds not yet loaded are queued, and finishLoading at the end blocks until
               // every queued sound is ready, so the sound lookups below can find them.
               if(!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/").append(soundNames[i]).append(""), SpanishAudioLoader.audioExt, manager,
                     Sound.class)) {
                  AssetManager loadManager = assets.assetManager;
                  AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/").append(soundNames[i]).append(""), SpanishAudioLoader.audioExt, loadManager,
                        Sound.class);
               }
            }

            game.assets.assetManager.finishLoading();
            // One sound is added per balloon in balloon order, so sounds.get(i) matches
            // balloons.get(i). In variant 0, the letters w, c and z use the clips under
            // "/abc/es/", and every other letter uses "/abc/" plus the letter as stored.
            for(int i = 0; i < screen.activeBalloonCount; i++) {
               if(screen.variant == 0 && letters[screen.order[i]].equalsIgnoreCase("w")) {
                  Array<Sound> sounds = screen.sounds;
                  AssetManager manager = game.assets.assetManager;
                  sounds.add(AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/abc/es/w", game, manager, Sound.class));
               } else if(screen.variant == 0 && letters[screen.order[i]].equalsIgnoreCase("c")) {
                  Array<Sound> sounds = screen.sounds;
                  AssetManager manager = game.assets.assetManager;
                  sounds.add(AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/abc/es/c", game, manager, Sound.class));
               } else if(screen.variant == 0 && letters[screen.order[i]].equalsIgnoreCase("z")) {
                  Array<Sound> sounds = screen.sounds;
                  AssetManager manager = game.assets.assetManager;
                  sounds.add(AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/abc/es/z", game, manager, Sound.class));
               } else {
                  Array<Sound> sounds = screen.sounds;
                  AssetManager manager = game.assets.assetManager;
                  sounds.add(AssetFactory.create(new StringBuilder(game.getSoundDirectory()).append("/abc/"), letters[screen.order[i]], game, manager, Sound.class));
               }
            }

            screen.answered = false;
            game.now();
            for(int i = 0; i < screen.activeBalloonCount; i++) {
               System.out.print(letters[screen.order[i]] + " ");
            }

            screen.hintActor.clearActions();
            float[] durations = screen.riseDurations;
            // animIndex is a field, so moveTo reads the current balloon's x position from it while
            // the loop runs.
            screen.animIndex = 0;
            while(true) {
               int index = screen.animIndex;
               int count = screen.activeBalloonCount;
               if(index >= count) {
                  break;
               }

               // The first balloon starts after 0.2 s and then runs ScreenTask 2. Middle balloons
               // start after 0.5 s. The last balloon also waits a further second before
               // BalloonsReadyTask runs.
               if(index == 0) {
                  screen.balloons.get(index)
                        .addAction(Actions.sequence(Actions.visible(true), Actions.delay(0.2F),
                        Actions.moveTo(screen.balloonX[screen.animIndex], screen.riseY, durations[MainScreen.random.nextInt(0, 4)], Interpolation.pow2Out), Actions.run(new ScreenTask(2, screen))));
               } else if(index != --count && index != 0) {
                  screen.balloons.get(index)
                        .addAction(Actions.sequence(Actions.visible(true), Actions.delay(0.5F),
                        Actions.moveTo(screen.balloonX[screen.animIndex], screen.riseY, durations[MainScreen.random.nextInt(0, 4)], Interpolation.pow2Out)));
               } else {
                  screen.balloons.get(index)
                        .addAction(Actions.sequence(Actions.visible(true), Actions.delay(0.5F),
                        Actions.moveTo(screen.balloonX[screen.animIndex], screen.riseY, durations[MainScreen.random.nextInt(0, 4)], Interpolation.pow2Out), Actions.delay(1.0F), Actions.run(new BalloonsReadyTask(screen))));
               }
               screen.animIndex++;
            }

            // The round start time is taken after all the actions are queued, not when the
            // balloons finish rising.
            screen.roundStartTime = game.now();
            screen.roundStarted = true;
            return;
         }
      case 4:
         ((GameTwoScreen)this.target).moveSyllablesIntoPlace();
         return;
      case 5:
         ((ResumeableScreen)this.target).showRepeatTooltip = false;

         return;
      case 6:
         {
            FamilyTreeScreen screen = (FamilyTreeScreen)this.target;
            TrailEffect lineDrawer = screen.lineDrawer;
            Array<TreeNode> bodies = screen.bodies;
            // Draws one trail between the positions of bodies 3 and 6, so the array must hold at
            // least seven nodes.
            lineDrawer.addTrail(new float[][]{{bodies.get(3).position.x, bodies.get(3).position.y}, {bodies.get(6).position.x, bodies.get(6).position.y}}, screen.lineColor);
            return;
         }
      case 7:
         {
            ClockLessonScreen screen = (ClockLessonScreen)this.target;
            // A disposed screen gets no new actions.
            if(!screen.disposed) {
               ImageButton digitalCheckbox = screen.digitalCheckbox;
               MoveByAction nudge = Actions.moveBy(0.0F, 4.0F, 0.1F, Interpolation.swingOut);
               DelayAction pause = Actions.delay(0.3F);
               // The checkbox first rises 4 units, then drops by the submit button's height plus
               // 4. With a 60-unit button it rises 4 and falls 64, ending 60 below where it
               // started.
               float dropY = -screen.submitButton.getHeight() - 4.0F;
               Interpolation slide = Interpolation.pow2In;
               SequenceAction drop = Actions.sequence(nudge, pause, Actions.moveBy(0.0F, dropY, 0.3F, slide));
               digitalCheckbox.addAction(ActionFactory.combine(0.0F, 0.0F, Actions.delay(0.4F), Actions.scaleTo(0.7F, 0.7F, 0.3F, slide), drop));
            }
            return;
         }
      case 8:
         ((Actor)this.target).setOrigin(4);
         return;
      case 9:
         {
            ProgressState progressState = ((ProgressHolder)this.target).progressState;
            // Time and frame count are reset only when some frames have already been counted.
            if(progressState.frameCounter != 0) {
               progressState.stateTime = 0.0F;
               progressState.frameCounter = 0;
            }
            return;
         }
      case 10:
         ((SignInConnector)this.target).sessionManager.onResult(new ConnectionOutcome(4, null, null));
         return;
      case 11:
         {
            ListenerRegistry registry = AppGlobals.instance.listenerRegistry;
            LoggedTask task = (LoggedTask)this.target;
            // Removes this task from the shared registry so it is no longer tracked there.
            registry.tasks.remove(task);
            return;
         }
      case 12:
         ((RefreshTask)this.target).refresh();
         return;
      case 13:
         ((SessionController)this.target).transmitter.send(MessageFactory.create(6, null, null));
         return;
      case 14:
         this.flushPendingEvents();
         return;
      case 15:
         {
            ((ScheduledFetcher)this.target).fetchPrimary();
            return;
         }
      case 16:
         {
            ConsentSyncTask task = (ConsentSyncTask)this.target;
            AppContext appContext = task.appContext;
            ConsentServiceClient consentService = task.consentService;
            // With no bound service, only an error is logged and markServiceUsed is not called.
            if(consentService == null) {
               ServiceLogger logger = appContext.logger;
               AppContext.checkInitialized(logger);
               logger.errors.log("Failed to send storage consent settings to service");
            } else {
               try {
                  consentService.sendConsentSettings(task.buildAppInfo(false));
                  // Runs only after a successful send, because a RemoteException skips it and goes
                  // to the log.
                  task.markServiceUsed();
               } catch (RemoteException e) {
                  ServiceLogger logger = appContext.logger;
                  AppContext.checkInitialized(logger);
                  logger.errors.logException(e, "Failed to send storage consent settings to the service");
               }
            }
            return;
         }
      case 17:
         {
            ScheduledJobState state = (ScheduledJobState)this.target;
            String tag = LogTags.tag;
            RemoteCaller remoteCaller = state.owner.client.remoteCaller;
            // Sends call code 1010 with an empty request through the owner's remote caller and
            // does nothing with any reply.
            remoteCaller.transact(remoteCaller.obtainRequest(), 1010, new EmptyRequest());
            return;
         }
      default:
         {
            PendingCounter counter = (PendingCounter)this.target;
            Object lock = counter.lock;
            synchronized(lock) {
               if(!counter.cancelled) {
                  // Each run takes one from remaining. Reaching exactly zero calls finish(), going
                  // below zero stores an IllegalStateException as the failure, and a cancelled
                  // counter is left untouched.
                  long remaining = counter.remaining += -1L;
                  if(remaining <= 0L) {
                     if(remaining < 0L) {
                        IllegalStateException e = new IllegalStateException();
                        // The lock is already held here, so re-entering it has no further effect.
                        synchronized(lock) {
                           counter.failure = e;
                        }
                     } else {
                        counter.finish();
                     }
                  }
               }
            }
            return;
         }
      }
   }
}
