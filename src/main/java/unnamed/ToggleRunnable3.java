package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * End of the background fade-out when the reader switches back to light mode: the mode is light
 * again, the controls take their light styles and the background comes back white.
 */
public final class ToggleRunnable3 implements Runnable {
    public final AudiobookScreen screen;

    public ToggleRunnable3(AudiobookScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        AudiobookScreen screen = this.screen;
        // The fade can end after the screen is disposed; then nothing is touched.
        if (screen.disposed) return;
        // darkMode turns false before the styles change, so anything that reads it sees light
        // mode.
        screen.darkMode = false;
        SkinStyles styles = screen.skinStyles;
        screen.themeButton.setStyle(styles.controlButton01DarkStyle);
        // The auto-scroll style still follows the current autoScroll setting.
        screen.autoScrollButton.setStyle(screen.autoScroll ? styles.controlButton13Style : styles.controlButton12Style);
        screen.rotateButton.setStyle(styles.controlButton05Style);
        screen.playPauseButton.setStyle(styles.controlButton02Style);
        screen.backButton.setStyle(styles.backButtonStyle);
        screen.backgroundImage.setColor(Color.WHITE);
        screen.backgroundImage.addAction(Actions.fadeIn(1f));
    }
}
