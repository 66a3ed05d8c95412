package unnamed;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * After the shown letter slid off the top: the waiting letter comes to the front, the one that
 * left takes the queue's following letter and waits behind, and the new letter's sound loads.
 */
public final class LetterArrivedTask implements Runnable {
    public final AlphabetGameScreen screen;

    public LetterArrivedTask(AlphabetGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        AlphabetGameScreen s = screen;
        // Child 0 is the letter waiting behind. After toFront() the letter that left becomes child
        // 0.
        Actor next = s.letters.getChildren().get(0);
        next.addAction(Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.smooth));
        next.toFront();
        // After the reverse, index 1 labels the front letter and index 0 the one put behind.
        s.letterLabels.reverse();
        Actor behind = s.letters.getChildren().get(0);
        // World height 600 and a letter 200 high give y = 300 - 100 + 40 = 240.
        behind.setPosition(ActorAlignX.alignX(s.currentLetter, 2.0F, s.screenInfo.getViewport().getWorldWidth() / 2.0F),
            s.screenInfo.getViewport().getWorldHeight() / 2.0F - s.currentLetter.getHeight() / 2.0F + 40.0F);
        behind.setScale(0.7F);
        s.currentLetterKey = s.letterLabels.get(1).getText().toString().toLowerCase();
        // The queue index moves on to the letter now put behind; on the last letter it stays.
        if (s.nextIndex + 1 < s.shuffledLetters.size) {
            s.nextIndex++;
            String following = s.shuffledLetters.get(s.nextIndex);
            s.letterLabels.get(0).setText(s.capsLock ? following.toUpperCase() : following.toLowerCase());
        }
        // There is no break, so the last match wins. With no match, selectedAlphaIndex keeps its
        // old value.
        for (int i = 0; i < s.alphabet.length; i++) {
            if (s.alphabet[i].equalsIgnoreCase(s.currentLetterKey)) {
                s.selectedAlphaIndex = i;
            }
        }
        s.highlightLetter(s.selectedAlphaIndex);
        s.currentSound = AssetFactory.get(s.game,
            new StringBuilder(s.game.getSoundDirectory()).append("/abcen/").append(s.currentLetterKey), s.game.assets.assetManager, Sound.class);
    }
}
