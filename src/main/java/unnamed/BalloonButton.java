package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/** A balloon of the letter balloon game: a text button showing its letter. */
public final class BalloonButton extends TextButton {
    /**
     * text is the letter shown; style gives the balloon its look.
     */
    public BalloonButton(String text, TextButtonStyle style) {
        super(text, style);
    }
}
