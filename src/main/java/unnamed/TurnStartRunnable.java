/*
 * Starts a balloon turn. It re-enables input, restyles the check button, stops any soundtrack and
 * sets the character animation. It then marks the balloon active, counts the attempt, plays one
 * prompt sound and disables the caps and check buttons.
 */
package unnamed;

public final class TurnStartRunnable implements Runnable {
    public final GameOneScreen owner;

    public TurnStartRunnable(GameOneScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        GameOneScreen screen = this.owner;
        screen.inputEnabled = true;
        screen.checkButton.setStyle(screen.styles.checkedStyle);
        Soundtrack snd = screen.soundtrack;
        if (snd != null) {
            snd.stop();
        }
        screen.character.setAnimation(3, 1);

        // order maps the selected balloon to an index into letters. The letter must be non-empty
        // because charAt(0) is read.
        int idxKey = screen.order[screen.selectedBalloon];
        String letter = screen.letters[idxKey];
        screen.balloonActive = true;
        screen.attempts++;

        boolean isDigit = Character.isDigit(letter.charAt(0));
        SoundEffect player;

        // Digits always use digitSound. Letters use retrySound once attempts exceeds 1 after the
        // increment above, otherwise letterSound. A sound that is already playing is not
        // restarted.
        if (isDigit) {
            player = screen.digitSound;
            if (!player.isPlaying()) player.play();
        } else if (screen.attempts > 1) {
            player = screen.retrySound;
            if (!player.isPlaying()) player.play();
        } else {
            player = screen.letterSound;
            if (!player.isPlaying()) player.play();
        }

        screen.capsButton.setDisabled(true);
        screen.checkButton.setDisabled(true);
    }
}
