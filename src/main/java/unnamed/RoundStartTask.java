package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Starts a round of GameOneScreen after the check button's bounce: picks letterCount different
 * letters of the alphabet and which of them is asked, loads their sounds, shows the letters
 * falling into place, and lets the teacher ask (one of the three voice clips; its end runs
 * onVoiceFinished, which says the letter and starts the timer).
 */
public final class RoundStartTask implements Runnable {
    public final int kind;
    public final GameOneScreen screen;

    public RoundStartTask(int kind, GameOneScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        GameOneScreen screen = this.screen;
        MainScreen app = screen.app;
        int count = screen.letterCount;
        // Different letters: a shuffled slice of the alphabet.
        int[] order = TextHelper.randomPermutation(screen.alphabet.length - 1);
        screen.letterIndices = new int[count];
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            screen.letterIndices[i] = order[i];
            names[i] = screen.alphabet[order[i]];
        }
        // This is a position within this round's letters (0 to count-1), not an alphabet index.
        // letterSounds and letters use the same positions.
        screen.targetIndex = MathUtils.random(0, count - 1);
        AssetManager manager = app.assets.assetManager;
        // The previous round's sounds are unloaded before isLoaded is checked, so a letter drawn
        // again is queued afresh.
        if (screen.loadedSounds != null) {
            app.assets.unloadSounds(screen.loadedSounds);
        }
        screen.loadedSounds = names;
        for (int i = 0; i < count; i++) {
            String path = app.getSoundDirectory() + "/abc/" + names[i] + app.getAudioExtension();
            if (!manager.isLoaded(path, Sound.class)) {
                manager.load(path, Sound.class);
            }
        }
        // Blocks until every queued sound is in, so the get calls below find them.
        manager.finishLoading();
        // Cleared so that entry i is the sound of names[i].
        screen.letterSounds.clear();
        for (int i = 0; i < count; i++) {
            screen.letterSounds.add(manager.get(app.getSoundDirectory() + "/abc/" + names[i] + app.getAudioExtension(), Sound.class));
            String text = names[i];
            screen.letters.get(i).setText(screen.capsOn ? text.toUpperCase() : text.toLowerCase());
            screen.letters.get(i).setDisabled(true);
            screen.letters.get(i).clearActions();
            // Each letter starts at the top of the world and falls with a 0.1 s stagger. Letter 3
            // waits 0.3 s and lands at 0.9 s.
            screen.letters.get(i).setPosition(screen.letterXs[i], screen.worldHeight);
            screen.letters.get(i).addAction(Actions.sequence(Actions.visible(true), Actions.delay(0.1F * i),
                    Actions.moveTo(screen.letterXs[i], screen.letterY, 0.6F, Interpolation.bounceOut)));
        }
        screen.setLettersFontColor(new Color(Color.LIGHT_GRAY));
        screen.answered = false;
        screen.roundActive = true;
        // Home and check stay disabled while the round is running.
        screen.homeButton.setDisabled(true);
        screen.checkButton.setDisabled(true);
        screen.character.playAnimation(3, 1);
        Music[] voices = {screen.voice1, screen.voice2, screen.voice3};
        Music voice = voices[MathUtils.random(0, voices.length - 1)];
        // Without a clip the round goes straight on to onVoiceFinished, so the letter is still
        // said and the timer still starts.
        if (voice != null) {
            voice.play();
        } else {
            screen.onVoiceFinished();
        }
    }
}
