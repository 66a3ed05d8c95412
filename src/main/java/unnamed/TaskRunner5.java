/*
 * Runs one deferred job, chosen by type, against a stored target, casting the target to the class
 * that job needs. Many jobs drive libGDX game screens by scheduling action sequences, playing
 * sounds, starting particle effects and rebuilding labels. Others notify an ad listener, connect
 * an install-referrer client, pass a value to a handler, draw a frame or destroy a WebView. Each
 * branch reads the target's fields when run is called, not when the runner is constructed.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.webkit.WebView;

import java.util.HashMap;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

public final class TaskRunner5 implements Runnable
{
    /**
     * Selects the branch of run. Values 0 to 16 have their own cases; any other value, such as the
     * 17 set for a SourceHolder, falls to the default.
     */
    public final int type;
    /**
     * The chosen branch casts this to the class it expects, so a target of the wrong class throws
     * ClassCastException when run.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.type) {
        // Default branch destroys the target as a WebView; the SourceHolder constructor reaches it
        // by storing the holder's webView as target.
        default: {
            ((WebView)this.target).destroy();
            break;
        }
        // Reaches the callback through the holder's owner, so both must be non-null.
        case 16: {
            ((SessionHolder)this.target).owner.callback.invoke();
            break;
        }
        // Reports a load failure with code 1 only when a listener is attached. A RemoteException
        // from the listener is logged, not rethrown.
        case 15: {
            final StubAdLoader stubAdLoader2 = (StubAdLoader)this.target;
            if (stubAdLoader2.listener != null) {
                try {
                    stubAdLoader2.listener.onAdFailedToLoad(1);
                }
                catch (RemoteException ex15) {
                    AdLog.error("Could not notify onAdFailedToLoad event.", ex15);
                }
                break;
            }
            break;
        }
        // Passes the wrapper's value to its target's handler.
        case 14: {
            final WrapperTask wrapperTask2 = (WrapperTask)this.target;
            wrapperTask2.target.handler.handle(wrapperTask2.value);
            break;
        }
        // Connects the referrer client only when its state is not already connected, giving it a
        // fresh connection object before connect.
        case 13: {
            final ReferrerInitializer referrerInitializer = (ReferrerInitializer)this.target;
            final Context context = referrerInitializer.context;
            try {
                if (!referrerInitializer.referrerState.isConnected()) {
                    final ReferrerClient client = referrerInitializer.client;
                    client.connection = new ReferrerConnection(client.context);
                    client.connect(new ReferrerListener(referrerInitializer));
                }
            }
            catch (Exception ex14) {
                if (((Boolean)ConfigHolder5.instance.flags.get(FeatureFlags.REPORT_REFERRER_UNSAMPLED)).booleanValue()) {
                    Reporter error;
                    if ((error = referrerInitializer.unsampledReporter) == null) {
                        error = ReporterFactory.createUnsampled(context);
                        referrerInitializer.unsampledReporter = error;
                    }
                    error.report("InstallReferrerUnsampled.initializeAndReport", ex14);
                }
                else {
                    Reporter error2;
                    if ((error2 = referrerInitializer.reporter) == null) {
                        error2 = ReporterFactory.create(context);
                        referrerInitializer.reporter = error2;
                    }
                    error2.report("InstallReferrer.initializeAndReport", ex14);
                }
            }
            break;
        }
        // Calls update on the host's manager.
        case 12: {
            final ActivityHost activityHost = (ActivityHost)this.target;
            final String tag = ClassTagHolder.TAG;
            activityHost.manager.update();
            break;
        }
        // Same origin call as cases 1 and 2.
        case 11: {
            final ChickSprite3 chickSprite3 = (ChickSprite3)this.target;
            chickSprite3.setOrigin(4);
            break;
        }
        case 10: {
            final WordActor completionListener = (WordActor)this.target;
            // Assigning 0 inside the test makes it always true, so progress is reset and the table
            // repacked on every completion.
            if ((completionListener.progress = 0) == 0) {
                completionListener.table.pack();
            }
            final ExtraStuffScreen screen = completionListener.screen;
            final boolean completed = completionListener.completed;
            System.out.println("onComplete: " + completed);
            // Acts only while playState is nonzero. With 5 words, index 3 and a completed word,
            // the screen cycles to the next word over 2 seconds and runs TaskRunnable10 with code
            // 4 after a 2 second delay on the background. At index 4, or when the word was not
            // completed, playback stops.
            if (screen.playState != 0) {
                if (screen.currentIndex < screen.words.length - 1 && completed) {
                    System.out.println("hey it's complete > next image");
                    screen.cycleWord(2.0f, true);
                    screen.background.addAction(Actions.sequence(Actions.delay(2.0f), Actions.run(new TaskRunnable10(4, screen))));
                }
                else {
                    System.out.println("hey it's complete all");
                    screen.stopPlaying();
                }
                break;
            }
            break;
        }
        // Places the particle effect at the slider's horizontal centre and its y, tints it gold
        // and starts it.
        case 9: {
            final FunPaintScreen editor = ((BrushSizeSlider)this.target).editor;
            final ParticleEffectActor effect = editor.sliderShowEffect;
            effect.setPosition(editor.brushSizeSlider.getX() + editor.brushSizeSlider.getWidth() / 2.0f, editor.brushSizeSlider.getY());
            editor.sliderShowEffect.setColor(Color.GOLD);
            editor.sliderShowEffect.effect.start();
            break;
        }
        // Regenerates the question and choices, and sets the dialog active only after both calls
        // return.
        case 8: {
            final MathQuizDialog mathQuizDialog2 = (MathQuizDialog)this.target;
            mathQuizDialog2.generateQuestion();
            mathQuizDialog2.updateChoices();
            mathQuizDialog2.active = true;
            break;
        }
        // Advances one syllable step. It maps stepIndex to a word, sets the pause before the next
        // word and tracks repeats of the same word. Unless already playing, it rebuilds the
        // highlighted label and schedules the next step. stepIndex increments in every case.
        case 7: {
            final SyllableReaderScreen syllableReaderScreen = (SyllableReaderScreen)this.target;
            final HashMap<Integer, Integer> charIndexMap = syllableReaderScreen.charIndexMap;
            // A missing entry for stepIndex ends in a NullPointerException once the index is
            // unboxed.
            syllableReaderScreen.wordIndex = charIndexMap.get(syllableReaderScreen.stepIndex);
            if (syllableReaderScreen.wordIndex < syllableReaderScreen.wordButtons.length - 1) {
                syllableReaderScreen.nextIndex = charIndexMap.get(syllableReaderScreen.stepIndex + 1);
                // The next word gets no pause when it shares a parent container name with this
                // one, ignoring case; otherwise it gets a 0.6 second pause. The last word gets
                // none.
                if (syllableReaderScreen.wordButtons[syllableReaderScreen.wordIndex].getParent().getName().equalsIgnoreCase(syllableReaderScreen.wordButtons[syllableReaderScreen.nextIndex].getParent().getName())) {
                    syllableReaderScreen.pauseDelay = 0.0f;
                }
                else {
                    syllableReaderScreen.pauseDelay = 0.6f;
                }
            }
            else {
                syllableReaderScreen.pauseDelay = 0.0f;
            }
            final int wordIndex5 = syllableReaderScreen.wordIndex;
            int repeatCount2;
            // Reaching the same word again selects its next syllable, so repeatCount rises by one;
            // a new word resets it to 0 and becomes lastWordIndex. repeatCount must stay below the
            // word's part count, or the later parts lookup throws.
            if (wordIndex5 == syllableReaderScreen.lastWordIndex) {
                final SyllableReaderScreen syllableReaderScreen2 = syllableReaderScreen;
                repeatCount2 = syllableReaderScreen2.repeatCount + 1;
                syllableReaderScreen2.repeatCount = repeatCount2;
            }
            else {
                syllableReaderScreen.lastWordIndex = wordIndex5;
                syllableReaderScreen.repeatCount = 0;
                repeatCount2 = 0;
            }
            final StringBuilder builder2 = syllableReaderScreen.builder;
            final Array segments = syllableReaderScreen.segments;
            if (!syllableReaderScreen.playing) {
                segments.clear();
                // Parts are split on the caret; for example, "ca^sa" gives ["ca", "sa"].
                syllableReaderScreen.parts = syllableReaderScreen.syllableArray[wordIndex5].split("\\^");
                syllableReaderScreen.currentPart.length();
                syllableReaderScreen.counter++;
                int wordIndex6;
                // The previous word's button goes back to plain text, with accents stripped and
                // carets removed.
                if ((wordIndex6 = wordIndex5) > 0) {
                    --wordIndex6;
                    final SyllableReaderScreen syllableReaderScreen3 = syllableReaderScreen;
                    final TextHelper fontFactory = MainScreen.fontFactory;
                    final String s = syllableReaderScreen3.syllableArray[wordIndex6];
                    fontFactory.getClass();
                    syllableReaderScreen3.setWordText(wordIndex6, TextHelper.stripAccents(s).replaceAll("\\^", ""));
                }
                // The label text is rebuilt from scratch each step, starting with prefix.
                builder2.setLength(0);
                builder2.append(syllableReaderScreen.prefix);
                for (int n2 = 0; n2 < syllableReaderScreen.parts.length; ++n2) {
                    final Array<String> objectArray = segments;
                    final TextHelper fontFactory2 = MainScreen.fontFactory;
                    final String s2 = syllableReaderScreen.parts[n2];
                    fontFactory2.getClass();
                    objectArray.add(TextHelper.stripAccents(s2));
                }
                final SyllableReaderScreen syllableReaderScreen4 = syllableReaderScreen;
                final String[] parts = syllableReaderScreen4.parts;
                // currentSyllable and currentPart keep the unstripped part, while segments hold
                // stripped copies.
                syllableReaderScreen4.currentSyllable = parts[repeatCount2];
                syllableReaderScreen4.currentPart = parts[repeatCount2];
                // A following "pá" or "má" part only prints a line.
                if (repeatCount2 < parts.length - 1) {
                    if (parts[repeatCount2 + 1].equalsIgnoreCase("p\u00e1")) {
                        System.out.println("yes pa");
                    }
                    if (syllableReaderScreen4.parts[repeatCount2 + 1].equalsIgnoreCase("m\u00e1")) {
                        System.out.println("yes ma");
                    }
                }
                // Inserting foodLimit at repeatCount and then "[]" at repeatCount + 2 wraps the
                // selected part. With 2 parts and repeatCount 1, segments become ["ca", foodLimit,
                // "sa", "[]"]. In libGDX colour markup, "[]" restores the previous colour.
                segments.insert(repeatCount2, syllableReaderScreen4.foodLimit);
                segments.insert(repeatCount2 + 2, "[]");
                for (int n3 = 0; n3 < segments.size; ++n3) {
                    builder2.append((String)segments.get(n3));
                }
                // The bar takes the width of the word button being read and keeps its own height.
                syllableReaderScreen.wordBar.setSize(syllableReaderScreen.wordButtons[syllableReaderScreen.wordIndex].getWidth(), syllableReaderScreen.wordBar.getHeight());
                syllableReaderScreen.wordButtons[wordIndex5].getLabel().setStyle(syllableReaderScreen.bundle.styleFor(syllableReaderScreen.bundleKey));
                final Label label = syllableReaderScreen.wordButtons[wordIndex5].getLabel();
                String s3;
                // The assembled text, markup included, is upper- or lower-cased according to the
                // uppercase setting, then trimmed before display.
                if (syllableReaderScreen.uppercase) {
                    s3 = builder2.toString().toUpperCase();
                }
                else {
                    s3 = builder2.toString().toString().toLowerCase();
                }
                label.setText(s3.trim());
                final Actor actor = syllableReaderScreen.wordButtons[0];
                // Actions run on the first word button whatever word is being read. The first
                // delay is firstDelay when syllableDelay differs from baseDelay, else baseDelay.
                // The step runnable then fires, and LevelAdvanceRunnable follows after
                // syllableDelay plus pauseDelay, for example 1.0 + 0.6 = 1.6 seconds.
                final Action action = Actions.delay((syllableReaderScreen.syllableDelay != syllableReaderScreen.baseDelay) ? syllableReaderScreen.firstDelay : syllableReaderScreen.baseDelay);
                final Runnable runnable = new SyllableStepRunnable(syllableReaderScreen, repeatCount2);
                final float delay = syllableReaderScreen.syllableDelay;
                final float pauseDelay = syllableReaderScreen.pauseDelay;
                actor.addAction(Actions.sequence(action, Actions.run(runnable), Actions.delay(delay + pauseDelay), Actions.run(new LevelAdvanceRunnable(syllableReaderScreen))));
            }
            // This increments even while playing, so a step whose rebuild was skipped is still
            // consumed.
            final int stepIndex2 = syllableReaderScreen.stepIndex;
            syllableReaderScreen.stepIndex = stepIndex2 + 1;
            break;
        }
        // Moves the mascot's mouth for the tapped tile and plays its letter or phonic sound. When
        // tileIndex reaches the end of the letter row, or the end of the first-syllable row, it
        // fades those buttons and colours the one matching the current word.
        case 6: {
            final SyllableLessonScreen syllableLessonScreen = (SyllableLessonScreen)this.target;
            final Color[] colors = syllableLessonScreen.colors;
            final MainScreen mainScreen = syllableLessonScreen.game;
            // Outside letter-name mode, the letter "h" uses the "xx" mouth shape; every other case
            // shows the tile's own text.
            if (ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex], "h") && !syllableLessonScreen.letterNameMode) {
                syllableLessonScreen.mascot.changeMouth("xx", MainScreen.fontFactory.mouthDuration());
            }
            else {
                syllableLessonScreen.mascot.changeMouth(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex].getText().toString(), MainScreen.fontFactory.mouthDuration());
            }
            // No sound plays unless the tile has a letter sound, even in branches that would play
            // a phonic or file sound instead.
            if (syllableLessonScreen.letterSounds[syllableLessonScreen.tileIndex] != null) {
                // In letter-name mode, a single-letter tile followed by another tile gets
                // context-sensitive phonics. With language "0", c before i or e uses
                // /phonics/es/c, g before i or e uses /phonics/j, and z uses /phonics/es/c. With
                // any other language, c before i or e uses /phonics/s. Remaining letters, and a
                // missing next tile, play the tile's phonic sound.
                if (syllableLessonScreen.letterNameMode && syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex].getText().toString().length() < 2) {
                    if (syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex + 1] != null) {
                        if (mainScreen.settings.language.equalsIgnoreCase("0")) {
                            if (ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex], "c")) {
                                if (ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex + 1], "i") || ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex + 1], "e")) {
                                    AssetFactory.create(new StringBuilder(mainScreen.getSoundDirectory()), "/phonics/es/c", mainScreen, mainScreen.assets.assetManager, Sound.class).play();
                                }
                                else {
                                    AssetFactory.create(new StringBuilder(mainScreen.getSoundDirectory()), "/phonics/c", mainScreen, mainScreen.assets.assetManager, Sound.class).play();
                                }
                            }
                            else if (ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex], "g")) {
                                if (ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex + 1], "i") || ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex + 1], "e")) {
                                    AssetFactory.create(new StringBuilder(mainScreen.getSoundDirectory()), "/phonics/j", mainScreen, mainScreen.assets.assetManager, Sound.class).play();
                                }
                                else {
                                    AssetFactory.create(new StringBuilder(mainScreen.getSoundDirectory()), "/phonics/g", mainScreen, mainScreen.assets.assetManager, Sound.class).play();
                                }
                            }
                            else if (ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex], "z")) {
                                AssetFactory.create(new StringBuilder(mainScreen.getSoundDirectory()), "/phonics/es/c", mainScreen, mainScreen.assets.assetManager, Sound.class).play();
                            }
                            else {
                                syllableLessonScreen.phonicSounds[syllableLessonScreen.tileIndex].play();
                            }
                        }
                        else if (!mainScreen.settings.language.equalsIgnoreCase("0")) {
                            if (ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex], "c")) {
                                if (ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex + 1], "i") || ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex + 1], "e")) {
                                    AssetFactory.create(new StringBuilder(mainScreen.getSoundDirectory()), "/phonics/s", mainScreen, mainScreen.assets.assetManager, Sound.class).play();
                                }
                                else {
                                    AssetFactory.create(new StringBuilder(mainScreen.getSoundDirectory()), "/phonics/c", mainScreen, mainScreen.assets.assetManager, Sound.class).play();
                                }
                            }
                            else {
                                syllableLessonScreen.phonicSounds[syllableLessonScreen.tileIndex].play();
                            }
                        }
                        else if (ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex], "g")) {
                            if (ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex + 1], "i") || ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex + 1], "e")) {
                                AssetFactory.create(new StringBuilder(mainScreen.getSoundDirectory()), "/phonics/j", mainScreen, mainScreen.assets.assetManager, Sound.class).play();
                            }
                            else {
                                syllableLessonScreen.phonicSounds[syllableLessonScreen.tileIndex].play();
                            }
                        }
                        else {
                            System.out.println("A5");
                            syllableLessonScreen.phonicSounds[syllableLessonScreen.tileIndex].play();
                        }
                    }
                    else {
                        syllableLessonScreen.phonicSounds[syllableLessonScreen.tileIndex].play();
                    }
                }
                else if (!syllableLessonScreen.letterNameMode && syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex].getText().toString().length() < 2 && syllableLessonScreen.configValueB == 0) {
                    if (syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex] != null) {
                        if (ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex], "c")) {
                            AssetFactory.create(new StringBuilder(mainScreen.getSoundDirectory()), "/abc/es/c", mainScreen, mainScreen.assets.assetManager, Sound.class).play();
                        }
                        else if (ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex], "z")) {
                            AssetFactory.create(new StringBuilder(mainScreen.getSoundDirectory()), "/abc/es/z", mainScreen, mainScreen.assets.assetManager, Sound.class).play();
                        }
                        else if (ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex], "w")) {
                            AssetFactory.create(new StringBuilder(mainScreen.getSoundDirectory()), "/abc/es/w", mainScreen, mainScreen.assets.assetManager, Sound.class).play();
                        }
                        else {
                            syllableLessonScreen.letterSounds[syllableLessonScreen.tileIndex].play();
                        }
                    }
                }
                else if (syllableLessonScreen.letterNameMode && (ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex], "ch") || ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex], "ll") || ActorPositioner.textEquals(syllableLessonScreen.letterButtons[syllableLessonScreen.tileIndex], "rr"))) {
                    syllableLessonScreen.phonicSounds[syllableLessonScreen.tileIndex].play();
                }
                else {
                    syllableLessonScreen.letterSounds[syllableLessonScreen.tileIndex].play();
                }
            }
            // The letter row has the word's length in letters, plus one unless isDigraph holds.
            // For example, "ma" gives 3, so reaching tile 3 fades buttons 0 to 2.
            if (syllableLessonScreen.tileIndex == (SyllableLessonScreen.isDigraph(syllableLessonScreen.currentWord) ? syllableLessonScreen.currentWord.length() : (syllableLessonScreen.currentWord.length() + 1))) {
                for (int i = 0; i < (SyllableLessonScreen.isDigraph(syllableLessonScreen.currentWord) ? syllableLessonScreen.currentWord.length() : (syllableLessonScreen.currentWord.length() + 1)); ++i) {
                    final Actor actor2 = syllableLessonScreen.letterButtons[i];
                    final Action action4 = Actions.delay(0.3f);
                    Color color;
                    // Buttons whose text equals the current word, ignoring case, get colors[0],
                    // and the rest get colors[4]. Each waits 0.3 seconds, then tints, scales to 1
                    // and fades to fadeAlpha together over 0.3 seconds.
                    if (syllableLessonScreen.letterButtons[i].getText().toString().equalsIgnoreCase(syllableLessonScreen.currentWord)) {
                        color = colors[0];
                    }
                    else {
                        color = colors[4];
                    }
                    actor2.addAction(Actions.sequence(action4, Actions.parallel(Actions.color(color, 0.3f, Interpolation.smooth), Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.smooth), Actions.alpha(syllableLessonScreen.fadeAlpha, 0.3f, Interpolation.smooth))));
                }
            }
            // The syllable row follows the letter row. With a row length of 3 and two first
            // syllables, tile 5 fades buttons 3 and 4.
            if (syllableLessonScreen.tileIndex != (SyllableLessonScreen.isDigraph(syllableLessonScreen.currentWord) ? syllableLessonScreen.currentWord.length() : (syllableLessonScreen.currentWord.length() + 1)) + syllableLessonScreen.syllablesFirst.length) {
                break;
            }
            for (int j = SyllableLessonScreen.isDigraph(syllableLessonScreen.currentWord) ? syllableLessonScreen.currentWord.length() : (syllableLessonScreen.currentWord.length() + 1); j < (SyllableLessonScreen.isDigraph(syllableLessonScreen.currentWord) ? syllableLessonScreen.currentWord.length() : (syllableLessonScreen.currentWord.length() + 1)) + syllableLessonScreen.syllablesFirst.length; ++j) {
                final Actor actor3 = syllableLessonScreen.letterButtons[j];
                final Action action5 = Actions.delay(0.3f);
                Color color2;
                if (syllableLessonScreen.letterButtons[j].getText().toString().equalsIgnoreCase(syllableLessonScreen.currentWord)) {
                    color2 = colors[0];
                }
                else {
                    color2 = colors[4];
                }
                actor3.addAction(Actions.sequence(action5, Actions.parallel(Actions.color(color2, 0.3f, Interpolation.smooth), Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.smooth), Actions.alpha(syllableLessonScreen.fadeAlpha, 0.3f, Interpolation.smooth))));
            }
            break;
        }
        // Unless the screen is gone, restarts the confetti and star effects and runs the dark
        // gradient's fade-in and hold-and-fade-out sequence.
        case 5: {
            final ResumeableScreen resumeableScreen = (ResumeableScreen)this.target;
            if (!resumeableScreen.disposed) {
                resumeableScreen.confettiEffect.effect.start();
                resumeableScreen.floatingStars.effect.start();
                final Color color = Color.valueOf("23221d");
                resumeableScreen.gradientBackground.setColor(color);
                // Timeline: a 1 s wait, a snap to transparent at full scale, a 2 s linear fade in,
                // a 4 s hold and a 3 s smooth fade out, then a collapse to zero scale, 10 s in
                // all.
                resumeableScreen.gradientBackground.addAction(Actions.sequence(Actions.delay(1.0f), Actions.alpha(0.0f), Actions.scaleTo(1.0f, 1.0f), Actions.alpha(1.0f, 2.0f, Interpolation.linear), Actions.delay(4.0f), Actions.alpha(0.0f, 3.0f, Interpolation.smooth), Actions.scaleTo(0.0f, 0.0f)));
            }
            break;
        }
        // Re-enables the play button and sets the chick's animation with arguments 0 and 1.
        case 4: {
            final GameTwoScreen gameTwoScreen = (GameTwoScreen)this.target;
            gameTwoScreen.playButton.setDisabled(false);
            gameTwoScreen.chickActor.setAnimation(0, 1);
            break;
        }
        case 3: {
            final GameOneScreen gameOneScreen = (GameOneScreen)this.target;
            // Restarts the fish counter only while fewer fish are in the aquarium than maxFish.
            if (gameOneScreen.aquarium.getChildren().size < gameOneScreen.maxFish) {
                gameOneScreen.fishCounter.setCount(0);
            }
            break;
        }
        // Actor.setOrigin with alignment 4, libGDX's Align.bottom, puts the origin at the bottom
        // centre; cases 1 and 11 make the same call.
        case 2: {
            final Actor originActor = (Actor)this.target;
            originActor.setOrigin(4);
            break;
        }
        case 1: {
            final Actor originActor2 = (Actor)this.target;
            originActor2.setOrigin(4);
            break;
        }
        // Draws a frame directly, with a null argument, only once drawReady is set.
        case 0: {
            final FrameRenderer widgetRenderer = (FrameRenderer)this.target;
            if (widgetRenderer.drawReady) {
                widgetRenderer.onDrawFrame(null);
                break;
            }
            break;
        }
        }
    }

    public TaskRunner5(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Ignores name, start and end; only the host is kept, with type 12.
     */
    public TaskRunner5(final ActivityHost activityHost, final String name, final long start, final long end) {
        this.type = 12;
        this.target = activityHost;
    }

    /**
     * Targets the holder's WebView with type 17, which run handles in the default branch by
     * destroying it.
     */
    public TaskRunner5(final SourceHolder sourceHolder) {
        this.type = 17;
        this.target = sourceHolder.webView;
    }
}
