/*
 * Runs the game for tests. Robolectric builds the launcher activity with the device marked online,
 * and the launcher's `settings` object becomes the game. A libGDX desktop application on a
 * separate "game-loop" thread drives that game through `Frames`, which counts frames and notes
 * each screen change. The test thread never blocks plainly: every wait idles the Android main
 * looper in 5 ms steps, and game work is handed to the loop with `postRunnable` through
 * `call`/`run`. A throwable caught on the loop is stored in `failure` and thrown again as an
 * AssertionError by `check` on the test thread. Call `start` (or `startFresh`) first and `stop`
 * last.
 */
package com.obbetia.learntoread.es.android.android;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.audio.AudioDevice;
import com.badlogic.gdx.audio.AudioRecorder;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.BaseScreen;
import unnamed.MainScreen;

/**
 * The host the game runs in here: Robolectric builds the launcher activity (its whole onCreate),
 * then the launcher's own game object runs its render loop on libGDX's desktop backend in a window
 * (under Xvfb), with the launcher as its AdsController and BillingInterface. The Android main
 * looper is idled while the test thread waits, so what the game posts to the UI thread runs.
 */
public final class GameHost {
    /**
     * The activity Robolectric built; its onCreate has already run by the time the constructor
     * takes `settings` from it.
     */
    public final AndroidLauncher launcher;
    /**
     * The same object whose create/render/resize/pause/resume/dispose `Frames` forwards to on the
     * loop thread.
     */
    public final MainScreen game;
    /**
     * Simple class names, appended on the loop thread only when the shown screen changes;
     * `waitForScreen` quotes it in its failure message.
     */
    public final List<String> screensShown = new ArrayList<>();
    /** Every sound the game plays, by file path, in order. */
    public final List<String> soundsPlayed = java.util.Collections.synchronizedList(new ArrayList<>());
    /**
     * Installed as `Gdx.audio` in `Frames.create`, before the game loads anything.
     */
    private final Audio audio = new RecordingAudio();
    /**
     * Released once the Lwjgl3Application constructor returns or throws, which is when the loop
     * has ended; `stop` waits on it.
     */
    private final CountDownLatch ended = new CountDownLatch(1);
    /**
     * Written only by the loop thread, once per render. It is volatile so that the polling in
     * `waitFrames` on the test thread sees each increment.
     */
    private volatile long frames;
    /**
     * Holds a throwable from startup, create or the first failing render; `check` turns it into an
     * AssertionError.
     */
    private volatile Throwable failure;
    private volatile boolean printScreens;

    /**
     * Private: instances come only from `start`, which also starts the loop.
     */
    private GameHost(AndroidLauncher launcher) {
        this.launcher = launcher;
        this.game = launcher.settings;
    }

    /**
     * Starts the game as on a fresh install: the local files an earlier run left (the save file,
     * the preferences, saved pictures and progress files) are deleted first.
     */
    public static GameHost startFresh() {
        // Surefire's working directory, which is also where the game keeps its Local files in this
        // run.
        java.io.File run = new java.io.File(System.getProperty("user.dir"));
        // Guard before a recursive delete: `target/run3` passes, while a project root or `target`
        // itself throws, so nothing outside a run folder is ever wiped.
        if (!run.getName().startsWith("run") || !run.getParentFile().getName().equals("target")) {
            throw new IllegalStateException("the game's run folder is target/runN (surefire's working directory), not " + run);
        }
        // Empties the run folder but keeps the folder itself, then starts the game as
        // `start(false)` does.
        deleteUnder(run);
        return start(false);
    }

    /**
     * Depth first: a directory's contents are removed before the directory itself, because
     * `File.delete` only removes empty directories. `listFiles` gives null for a non-directory or
     * on an I/O error, which ends that branch. Failed deletes are not reported.
     */
    private static void deleteUnder(java.io.File dir) {
        java.io.File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (java.io.File file : files) {
            if (file.isDirectory()) {
                deleteUnder(file);
            }
            file.delete();
        }
    }

    /** Starts the game on the local files earlier runs left (a restart keeps what was saved). */
    public static GameHost start(boolean printScreens) {
        // Set before the activity is built, so its lifecycle already sees validated internet.
        online(true);
        // `setup()` takes the activity through create, start, resume and visible on the test
        // thread.
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        GameHost host = new GameHost(launcher);
        host.printScreens = printScreens;
        // Blocks until `game.create` has finished or failed on the loop thread; a failure is
        // thrown from here.
        host.startLoop();
        // Two rendered frames, so `screen()` and the game's first layout are in place before the
        // caller gets the host.
        host.waitFrames(2);
        return host;
    }

    private void startLoop() {
        // Released after `game.create` (even if it threw), or from the catch below if the
        // application could not start, so `startLoop` never waits its full minute for a crash.
        final CountDownLatch created = new CountDownLatch(1);
        // The Lwjgl3Application constructor runs the whole render loop and returns only when the
        // app exits, so it needs its own thread.
        Thread loop = new Thread(() -> {
            Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
            config.setWindowedMode(MainScreen.designWidth, MainScreen.designHeight);
            // No desktop audio device is opened; `Frames.create` swaps in `RecordingAudio`
            // instead.
            config.disableAudio(true);
            // A device draws at most 60 frames a second; the tests count frames as that much time.
            config.setForegroundFPS(60);
            config.setTitle("Aprender a leer");
            // Preferences live under `.prefs/` in the Local (working) directory, which
            // `startFresh` empties.
            config.setPreferencesConfig(".prefs/", Files.FileType.Local);
            try {
                new Lwjgl3Application(new Frames(created), config);
            } catch (Throwable t) {
                // Startup and loop errors land here; releasing `created` lets `startLoop` reach
                // `check` at once.
                failure = t;
                created.countDown();
            }
            // Reached on a normal exit and after a throw alike, so `stop` can always finish.
            ended.countDown();
        }, "game-loop");
        loop.start();
        // Idling the main looper while waiting lets anything `create` posts to the Android UI
        // thread run. The wait returns silently after 60 s, and the `check` that follows reports a
        // failure.
        awaitWhileIdling(created, 60);
        check();
    }

    /** Runs the game and counts frames; notes each screen the game shows. */
    private final class Frames implements ApplicationListener {
        private final CountDownLatch created;
        /**
         * The screen seen in an earlier frame; a screen is recorded only when it differs from
         * this.
         */
        private BaseScreen last;

        Frames(CountDownLatch created) {
            this.created = created;
        }

        @Override
        public void create() {
            // Replaces the backend's `Gdx.audio` after it is set, so every sound and music the
            // game creates goes through `RecordingAudio`.
            Gdx.audio = audio;
            try {
                game.create();
            } catch (Throwable t) {
                // Recorded rather than thrown, so that `created` is still released below.
                failure = t;
            }
            created.countDown();
        }

        @Override
        public void render() {
            try {
                game.render();
            } catch (Throwable t) {
                // The first error is kept. Later throws, such as from frames still rendered before
                // the exit takes effect, do not replace it.
                if (failure == null) {
                    failure = t;
                }
                // Ends the loop, and with it releases `ended`, so a broken game is not rendered
                // forever.
                Gdx.app.exit();
            }
            BaseScreen now = screen();
            // Null is skipped without touching `last`: a run of A, null, A records A once.
            if (now != last && now != null) {
                last = now;
                screensShown.add(now.getClass().getSimpleName());
                if (printScreens) {
                    System.out.println("screen: " + now.getClass().getName());
                }
            }
            // Counted even for a frame whose render threw, so waits still advance and reach
            // `check`.
            frames++;
        }

        @Override
        public void resize(int width, int height) {
            game.resize(width, height);
        }

        @Override
        public void pause() {
            game.pause();
        }

        @Override
        public void resume() {
            game.resume();
        }

        @Override
        public void dispose() {
            game.dispose();
        }
    }

    /** Puts the device on line (a network with validated internet) or off line. */
    public static void online(boolean on) {
        // Works through Robolectric's shadows, replacing the capabilities of the active network.
        // Off line means a capability set with nothing in it.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** The screen the game shows now. */
    public BaseScreen screen() {
        // Null while the game has no `activityHolder` yet, for example before `create` has set it.
        return game.activityHolder == null ? null : game.activityHolder.currentScreen;
    }

    /** Runs a task on the game's thread between frames and returns its result. */
    public <T> T call(Callable<T> task) {
        // Completed on the loop thread, with the task's value or its exception.
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(task.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        // The test thread keeps idling the main looper until the task is done, so a task that
        // waits on the UI thread can still finish. The wait is capped at 60 s.
        long end = System.currentTimeMillis() + 60_000;
        while (!result.isDone() && System.currentTimeMillis() < end) {
            idle();
        }
        // A game failure is reported before the task's own outcome.
        check();
        try {
            // A 1 ms timeout: an unfinished task (past the 60 s) gives a TimeoutException, and a
            // failed task gives an ExecutionException. Both are wrapped as "game task failed".
            return result.get(1, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            throw new AssertionError("game task failed", e);
        }
    }

    /**
     * `call` with no result: the task runs between frames on the loop thread, and the test thread
     * waits for it.
     */
    public void run(Runnable task) {
        call(() -> {
            task.run();
            return null;
        });
    }

    public void waitFrames(int count) {
        // Relative to now: with `frames` at 100 and a count of 2, this waits until 102. After 60 s
        // it returns without throwing; only `check` can fail it.
        long target = frames + count;
        long end = System.currentTimeMillis() + 60_000;
        while (frames < target && System.currentTimeMillis() < end) {
            idle();
            check();
        }
    }

    /** Waits until the game shows a screen of the given class. */
    public <S extends BaseScreen> S waitForScreen(Class<S> type, long timeoutMillis) {
        // Polls the shown screen. Once it has the right type, two more frames are rendered so that
        // its first layout is done before the caller reads it.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            BaseScreen now = screen();
            if (type.isInstance(now)) {
                waitFrames(2);
                return type.cast(now);
            }
            idle();
            check();
        }
        throw new AssertionError("the game did not show " + type.getSimpleName() + "; shown: " + screensShown);
    }

    /**
     * Taps an actor: a finger down at its centre, fired at the actor as the stage does for the
     * actor under a finger (so overlapping placeholder art does not matter), then lifted through
     * the stage, which hands the lift to whatever took the touch.
     */
    public void tap(Actor actor) {
        // Runs on the loop thread, where scene2d state may be touched.
        run(() -> {
            Stage stage = actor.getStage();
            // The actor's centre in stage coordinates: a 200×100 actor placed at (50, 60) gives
            // (150, 110).
            Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            InputEvent event = new InputEvent();
            event.setType(InputEvent.Type.touchDown);
            event.setStage(stage);
            event.setStageX(point.x);
            event.setStageY(point.y);
            event.setPointer(0);
            event.setButton(0);
            // Firing at the actor skips the stage's hit test. Listeners that handle the touchDown
            // become the stage's touch focus for pointer 0.
            actor.fire(event);
            // Stage to screen coordinates also flips y to the screen's top-down axis, which
            // `Stage.touchUp` expects.
            Vector2 screen = stage.stageToScreenCoordinates(point.cpy());
            // Rounded screen pixels. The stage passes the lift to the touch focus set up by the
            // touchDown.
            stage.touchUp(Math.round(screen.x), Math.round(screen.y), 0, 0);
        });
        // Two frames let the game react (new screen, actions) before the next step.
        waitFrames(2);
    }

    /** Saves what the window shows as a PNG (the frame buffer's rows come bottom-up). */
    public void screenshot(String path) {
        run(() -> {
            // Reading the frame buffer needs the GL context, which is why this runs on the loop
            // thread.
            int w = Gdx.graphics.getBackBufferWidth();
            int h = Gdx.graphics.getBackBufferHeight();
            Pixmap frame = Pixmap.createFromFrameBuffer(0, 0, w, h);
            Pixmap upright = new Pixmap(w, h, Pixmap.Format.RGBA8888);
            for (int y = 0; y < h; y++) {
                // Copies one row at a time: row y of the picture takes frame row h−1−y, so with h
                // = 600, row 0 gets row 599.
                upright.drawPixmap(frame, 0, h - 1 - y, w, 1, 0, y, w, 1);
            }
            // Written to an absolute path, so the working directory plays no part.
            PixmapIO.writePNG(Gdx.files.absolute(path), upright);
            frame.dispose();
            upright.dispose();
        });
    }

    /** The desktop run has no sound device: sounds load, and each play is written down. */
    private final class RecordingAudio implements Audio {
        @Override
        public AudioDevice newAudioDevice(int samplingRate, boolean isMono) {
            return null;
        }

        @Override
        public AudioRecorder newAudioRecorder(int samplingRate, boolean isMono) {
            return null;
        }

        @Override
        public Sound newSound(FileHandle file) {
            // A wrong path fails at load time with a GdxRuntimeException, just as a load of a
            // missing file does.
            if (!file.exists()) {
                throw new GdxRuntimeException("Couldn't load sound: " + file);
            }
            // A dynamic proxy stands for every Sound method. Both `play` and `loop` record the
            // path and return sound id 1, and `toString` names the file. Any other method returns
            // 0 if it returns long, and null otherwise.
            return (Sound) java.lang.reflect.Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("play") || method.getName().equals("loop")) {
                            soundsPlayed.add(file.path());
                            return 1L;
                        }
                        if (method.getName().equals("toString")) {
                            return "Sound " + file.path();
                        }
                        return method.getReturnType() == long.class ? 0L : null;
                    });
        }

        @Override
        public Music newMusic(FileHandle file) {
            if (!file.exists()) {
                throw new GdxRuntimeException("Couldn't load music: " + file);
            }
            // `state[0]` is playing and `state[1]` is looping. Arrays let the proxy's lambda
            // change this clip's own state.
            final boolean[] state = new boolean[2];
            final float[] position = new float[1];
            final Music.OnCompletionListener[] listener = new Music.OnCompletionListener[1];
            return (Music) java.lang.reflect.Proxy.newProxyInstance(Music.class.getClassLoader(), new Class<?>[] {Music.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "play":
                                soundsPlayed.add(file.path());
                                state[0] = true;
                                // Only a clip that is not looping completes; a looping one stays
                                // playing until it is paused or stopped.
                                if (!state[1]) {
                                    // A clip of no length ends at once: its listener runs next frame.
                                    Gdx.app.postRunnable(() -> {
                                        // A pause or stop before the posted runnable runs clears
                                        // `state[0]`, so the completion listener is skipped.
                                        if (state[0]) {
                                            state[0] = false;
                                            if (listener[0] != null) {
                                                // The listener gets the proxy itself, the same
                                                // object the game holds.
                                                listener[0].onCompletion((Music) proxy);
                                            }
                                        }
                                    });
                                }
                                return null;
                            case "setOnCompletionListener":
                                listener[0] = (Music.OnCompletionListener) args[0];
                                return null;
                            case "pause":
                            case "stop":
                                state[0] = false;
                                return null;
                            case "isPlaying":
                                // Methods not listed (volume, pan, dispose and the like) fall to
                                // the default and return null. `getVolume` always reports 1.
                                return state[0];
                            case "setLooping":
                                state[1] = (Boolean) args[0];
                                return null;
                            case "isLooping":
                                return state[1];
                            case "setPosition":
                                position[0] = (Float) args[0];
                                return null;
                            case "getPosition":
                                return position[0];
                            case "getVolume":
                                return 1f;
                            case "toString":
                                return "Music " + file.path();
                            default:
                                return null;
                        }
                    });
        }

        @Override
        public boolean switchOutputDevice(String deviceIdentifier) {
            // Output device switches always report success, and the device list is empty.
            return true;
        }

        @Override
        public String[] getAvailableOutputDevices() {
            return new String[0];
        }
    }

    public void stop() {
        // `Gdx.app` is null if no application was ever started in this JVM; if one was, the exit
        // takes effect on the loop thread.
        if (Gdx.app != null) {
            Gdx.app.exit();
        }
        // Waits up to 30 s for the loop to end, idling meanwhile; it returns without throwing
        // after that.
        awaitWhileIdling(ended, 30);
    }

    private void check() {
        // Failures come from the loop thread; this is where they surface on the test thread.
        if (failure != null) {
            throw new AssertionError("the game failed", failure);
        }
    }

    private static void idle() {
        // Runs every task that is due on the Android main looper, such as work the game posted to
        // the UI thread.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // A short sleep gives the loop thread time between polls; an interrupt is kept as the
            // thread's status rather than thrown.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void awaitWhileIdling(CountDownLatch latch, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        // Stops when the latch reaches zero or the time runs out, without saying which; callers
        // follow up with `check`.
        while (latch.getCount() > 0 && System.currentTimeMillis() < end) {
            idle();
        }
    }
}
