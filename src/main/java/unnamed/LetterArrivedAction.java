package unnamed;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.math.Interpolation;

/**
 * After the shown letter flew off the top: the letter waiting behind comes to the front, the one
 * that left takes the next letter of the queue and waits behind, and the new letter's sounds load.
 */
public final class LetterArrivedAction implements Runnable {
    public final AlphabetScreen screen;

    public LetterArrivedAction(AlphabetScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        AlphabetScreen s = screen;
        // Child 0 is drawn first, under the other letter: it is the one waiting behind. toFront()
        // then makes the letter that left child 0.
        Actor next = s.letterGroup.getChildren().get(0);
        next.addAction(Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.smooth));
        next.toFront();
        // After the reverse, index 1 names the letter now in front and index 0 the one put behind.
        s.letterButtons.reverse();
        Actor behind = s.letterGroup.getChildren().get(0);
        // Centred across the world width and 40 above the vertical centre. World height 480 and a
        // button 200 high give 240 - 100 + 40 = 180.
        behind.setPosition(ActorAlignX.alignX(s.mainLetterButton, 2.0F, s.stage.getViewport().getWorldWidth() / 2.0F),
            s.stage.getViewport().getWorldHeight() / 2.0F - s.mainLetterButton.getHeight() / 2.0F + 40.0F);
        behind.setScale(0.7F);
        s.activeLetter = s.letterButtons.get(1).getText().toString().toLowerCase();
        // The queue index moves on to the letter now put behind; on the last letter it stays.
        if (s.nextHuruf + 1 < s.hurufangkaActive.size) {
            s.nextHuruf++;
            String following = s.hurufangkaActive.get(s.nextHuruf);
            s.letterButtons.get(0).setText(s.upperCase ? following.toUpperCase() : following.toLowerCase());
        }
        s.selectLetter(s.activeLetter);
        s.highlightLetter(s.selectedIndex);
        s.letterSound = AssetFactory.get(s.app,
            new StringBuilder(s.app.getSoundDirectory()).append("/abc/").append(s.activeLetter), s.app.assets.assetManager, Sound.class);
        // Cleared first, so a digit is left with no phonics sound.
        s.phonicsSound = null;
        if (!Character.isDigit(s.activeLetter.charAt(0))) {
            // "y" (either case) uses the "i" phonics sound.
            String phonics = s.activeLetter.equalsIgnoreCase("y") ? "i" : s.activeLetter;
            s.phonicsSound = AssetFactory.get(s.app,
                new StringBuilder(s.app.getSoundDirectory()).append("/phonics/").append(phonics), s.app.assets.assetManager, Sound.class);
        }
    }
}
