package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * End of the background fade-out when the reader switches to dark mode: the mode is now dark, the
 * controls take their dark styles and the background comes back black.
 */
public final class FadeOutRunnable implements Runnable {
    public final AudiobookScreen screen;

    public FadeOutRunnable(AudiobookScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        AudiobookScreen screen = this.screen;
        // Stops the restyle once the screen has been disposed during the fade.
        if (screen.disposed) return;
        screen.darkMode = true;
        SkinStyles styles = screen.skinStyles;
        screen.themeButton.setStyle(styles.controlButton01Style);
        // The auto-scroll button keeps its on or off state: style 13 when on, 12 when off.
        screen.autoScrollButton.setStyle(screen.autoScroll ? styles.controlButton13DarkStyle : styles.controlButton12DarkStyle);
        screen.rotateButton.setStyle(styles.controlButton05DarkStyle);
        screen.playPauseButton.setStyle(styles.audioControlDarkStyle);
        screen.backButton.setStyle(styles.darkModeButtonDarkStyle);
        // Set black before the fade-in, so the background comes back dark, not in its old colour.
        screen.backgroundImage.setColor(Color.BLACK);
        screen.backgroundImage.addAction(Actions.fadeIn(1f));
    }
}
