/*
 * Runs one of nineteen actions on a stored target object, chosen by an integer kind when run() is
 * called: case 0 to 18 or the default branch. Each branch casts the target to its own type, so the
 * kind and the target must be paired correctly when the runnable is built. The branches range from
 * scene2d effects on game screens (bounce-and-drop buttons, confetti with cheering sounds, mouth
 * changes, line trails) to guarded calls on other objects: a lazily computed flag under a lock, a
 * rescheduled Handler task, and executor work. The runnable keeps no state besides its two final
 * fields, so the same instance can run more than once.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;

// Runnable whose action is chosen by kind and applied to target.
public final class TaskRunnable5 implements Runnable {
   /**
    * Cast to a different type in each branch; if it does not match what the kind expects, run()
    * throws ClassCastException.
    */
   public final Object target;
   public final int kind;

   /**
    * Kinds 0 to 18 pick a named case; any other value falls to the default branch, which treats
    * the target as an xh5.
    */
   public TaskRunnable5(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The exception is not stored; this constructor always yields kind 10 with the host as target.
    */
   public TaskRunnable5(t42 host, Exception error) {
      this.kind = 10;
      this.target = host;
   }

   /**
    * Calls holder.c() while holding the monitor of holder.h, so it cannot run at the same time as
    * other code synchronized on that object.
    */
   private final void runLocked() {
      b05 holder = (b05)this.target;
      synchronized(holder.h) {
         holder.c();
      }
   }

   @Override
   public final void run() {
      int kind = this.kind;
      // Read only by case 11, where it stays false unless the setting is enabled and the load call
      // returns without throwing.
      boolean flag = false;
      switch(kind) {
      case 0:
         ((AudiobookScreen)this.target).lineTable.setColor(Color.WHITE);
         return;
      case 1:
         ((Actor)this.target).setOrigin(4);
         return;
      case 2: {
         FunPaintScreen screen = (FunPaintScreen)this.target;
         // A disposed screen is skipped so that no actions are queued on a torn-down stage.
         if (!screen.disposed) {
            Actor actor = screen.backButton;
            MoveByAction bounce = Actions.moveBy(0.0F, 4.0F, 0.1F, Interpolation.swingOut);
            DelayAction pause = Actions.delay(0.3F);
            // The button first rises 4 units, so dropping by stage height plus 4 ends it a full
            // stage height below where it started; a 480-high stage gives -484.
            float dropDistance = -screen.stage.getHeight() - 4.0F;
            Interpolation easing = Interpolation.swingIn;
            SequenceAction sequence = Actions.sequence(bounce, pause, Actions.moveBy(0.0F, dropDistance, 0.3F, easing));
            // After a 0.4 s delay the button scales to 0.7 over 0.3 s. The sequence takes 0.1 +
            // 0.3 + 0.3 = 0.7 s.
            actor.addAction(ActionFactory.combine(0.0F, 0.0F, Actions.delay(0.4F), Actions.scaleTo(0.7F, 0.7F, 0.3F, easing), sequence));
         }

         return;
      }
      case 3: {
         MatchingGameScreen screen = (MatchingGameScreen)this.target;
         Array confetti = screen.confetti1;
         MainScreen app = screen.app;
         Color[] colors = screen.confettiColors;

         // Colours repeat by index modulo the palette size, so with 5 effects and 3 colours
         // effects 3 and 4 reuse colours 0 and 1. An empty palette makes the modulo throw
         // ArithmeticException once there is any confetti.
         for(int i = 0; i < confetti.size; ++i) {
            ParticleEffectActor effectActor = (ParticleEffectActor)confetti.get(i);
            Color color = colors[i % colors.length];
            float[] rgba = new float[]{color.r, color.g, color.b, color.a};
            effectActor.setTint(rgba);
            ((ParticleEffectActor)confetti.get(i)).effect.start();

         }

         AssetManager manager = app.assets.assetManager;
         // Each sound plays only if it is already loaded in the asset manager, so a missing sound
         // is silently skipped; yay plays at 0.75 volume and the others at full volume.
         if (AssetChecker.isLoaded(new StringBuilder(app.getSoundDirectory()), "/yay", app, manager, Sound.class)) {
            AssetManager yayManager = app.assets.assetManager;
            Sound yaySound = AssetFactory.create(new StringBuilder(app.getSoundDirectory()), "/yay", app, yayManager, Sound.class);
            yaySound.play(0.75F);
         }

         AssetManager cheersManager = app.assets.assetManager;
         if (AssetChecker.isLoaded(new StringBuilder(app.getSoundDirectory()), "/misc/cheers", app, cheersManager, Sound.class)) {
            AssetManager lookupManager = app.assets.assetManager;
            // Cheers and funnyYay also need AlignHelper.find to return non-null before they are
            // created and played.
            if (AlignHelper.find(new StringBuilder(app.getSoundDirectory()), "/misc/cheers", app, lookupManager) != null) {
               AssetManager soundManager = app.assets.assetManager;
               Sound cheersSound = AssetFactory.create(new StringBuilder(app.getSoundDirectory()), "/misc/cheers", app, soundManager, Sound.class);
               cheersSound.play(1.0F);
            }
         }

         AssetManager funnyManager = app.assets.assetManager;
         if (AssetChecker.isLoaded(new StringBuilder(app.getSoundDirectory()), "/misc/funnyYay", app, funnyManager, Sound.class)) {
            AssetManager lookupManager = app.assets.assetManager;
            if (AlignHelper.find(new StringBuilder(app.getSoundDirectory()), "/misc/funnyYay", app, lookupManager) != null) {
               AssetManager soundManager = app.assets.assetManager;
               Sound funnySound = AssetFactory.create(new StringBuilder(app.getSoundDirectory()), "/misc/funnyYay", app, soundManager, Sound.class);
               funnySound.play(1.0F);
            }
         }

         return;
      }
      case 4: {
         GameTwoScreen screen = (GameTwoScreen)this.target;
         // The play button is enabled again only here, after the chick animation is started.
         screen.chickActor.playAnimation(0, 1);
         screen.playButton.setDisabled(false);
         return;
      }
      case 5:
         ((ChickSprite)this.target).setOrigin(4);
         return;
      case 6: {
         AlphabetGameScreen screen = (AlphabetGameScreen)this.target;
         // Takes the first character, lowercased, of the label at index 1; fewer than two labels
         // or an empty label text makes this throw. Clearing pauseCountDown afterwards lets the
         // countdown resume.
         screen.starActorGroup.changeMouth(AlphabetGameScreen.vowelFor(screen.letterLabels.get(1).getText().toString().toLowerCase().charAt(0), true), MainScreen.fontFactory.mouthDuration());
         screen.animateOnStop = true;
         screen.pauseCountDown = false;
         return;
      }
      case 7: {
         FamilyTreeScreen screen = (FamilyTreeScreen)this.target;
         TrailEffect lineDrawer = screen.lineDrawer;
         Array<TreeNode> bodies = screen.bodies;
         // Uses fixed body indices 15, 18 and 20, so bodies must hold at least 21 entries.
         float firstX = bodies.get(15).position.x;
         float firstY = bodies.get(15).position.y;
         float secondX = bodies.get(18).position.x;
         float secondY = bodies.get(18).position.y;
         float thirdX = bodies.get(20).position.x;
         float thirdY = bodies.get(20).position.y;
         float[][] points = new float[3][];
         points[0] = new float[]{firstX, firstY};
         points[1] = new float[]{secondX, secondY};
         points[2] = new float[]{thirdX, thirdY};
         lineDrawer.addTrail(points, screen.lineColor);
         return;
      }
      case 8:
         ((p12)this.target).b.i.b();
         return;
      case 9: {
         cn2 setter = (cn2)this.target;
         setter.d(setter.a);
         return;
      }
      case 10: {
         t42 host = (t42)this.target;
         String tag = ac5.a;
         host.b.k();
         return;
      }
      case 11: {
         zv2 checker = (zv2)this.target;
         // Double-checked: the outer test skips locking once b is set, and the inner test under
         // zv2.c makes sure only one thread computes and assigns it.
         if (checker.b == null) {
            synchronized(zv2.c) {
               if (checker.b == null) {
                  boolean enabled;
                  try {
                     // An IllegalStateException while reading the setting is treated as disabled.
                     enabled = (Boolean)d73.q3.c();
                  } catch (IllegalStateException e) {
                     enabled = false;
                  }

                  if (enabled) {
                     try {
                        // The loaded result is kept in the static zv2.d, shared by all instances.
                        zv2.d = vm5.a(((zv2)this.target).a.a, "ADSHIELD");
                        flag = enabled;
                     } catch (Throwable e) {
                        // a failed load leaves the flag false
                     }
                  } else {
                     flag = enabled;
                  }

                  ((zv2)this.target).b = flag;
                  // Called only after b is assigned, and only by the thread that computed it.
                  zv2.c.open();
               }
            }
         }

         return;
      }
      case 12: {
         et3 controller = ((zs3)this.target).G;
         if (controller != null) {
            rt3 task = controller.u;
            // Removing pending posts of task before reposting keeps a single delayed copy queued.
            // The m10 post has no delay, so it is queued ahead of the task, which is due 250 ms
            // later.
            task.r = false;
            Handler handler = zj7.l;
            handler.removeCallbacks(task);
            handler.postDelayed(task, 250L);
            handler.post(new m10(9, controller));
            return;
         }

         return;
      }
      case 13: {
         et3 controller = ((wt3)this.target).w;
         // A null controller makes this kind and the next one do nothing.
         if (controller != null) {
            controller.h();
            return;
         }

         return;
      }
      case 14: {
         et3 controller = ((rv3)this.target).u;
         if (controller != null) {
            controller.g();
            return;
         }

         return;
      }
      case 15:
         ((lm4)this.target).a();
         return;
      case 16:
         ((xr4)this.target).a();
         return;
      case 17: {
         ms4 initializer = (ms4)this.target;
         pz3 component = initializer.a.c;
         rj.L(initializer.b, Context.class);
         h74 module = new h74(component);
         hz6 configProvider = component.o;
         hy3 contextModule = component.b;
         ys4 moduleHost = module.r;
         Context context = contextModule.b;
         rj.E(context);
         is3 secondaryExecutor = js3.b;
         rj.E(secondaryExecutor);
         is3 primaryExecutor = js3.a;
         rj.E(primaryExecutor);
         fz6 hostSupplier = hz6.c(moduleHost);
         vn1 clientInfo = contextModule.a;
         rj.E(clientInfo);
         xn4 config = (xn4)configProvider.b();
         // The worker is built from the component's context, both executors, a supplier over the
         // module host, client info and the current config.
         ns4 worker = new ns4(context, secondaryExecutor, primaryExecutor, hostSupplier, clientInfo, module, config);
         zj7 utils = rl7.B.c;
         // When zj7.e accepts the package name, the worker runs directly on the primary executor;
         // otherwise an rr4 built with a callback wrapping the worker runs on the secondary
         // executor.
         if (zj7.e(context.getPackageName())) {
            primaryExecutor.execute(new u6(15, worker));
            return;
         }

         o01 callback = new o01(6, worker);
         Context appContext = contextModule.b;
         rj.E(appContext);
         rj.E(clientInfo);
         rr4 checker = new rr4(appContext, clientInfo, callback);
         secondaryExecutor.execute(new kh(15, checker));
         return;
      }
      case 18:
         this.runLocked();
         return;
      default: {
         xh5 reporter = (xh5)this.target;
         // Nothing is recorded when q is null; otherwise the current r.a() timestamp, status, key
         // and label are passed in one g call.
         if (reporter.q != null) {
            long timestamp = reporter.r.a();
            int status = reporter.s();
            String label = reporter.g();
            rh5 key = reporter.s;
            reporter.q.g("pae", "paeo_ts", timestamp, status, 0, null, key, label);
         }

         return;
      }
      }
   }
}
