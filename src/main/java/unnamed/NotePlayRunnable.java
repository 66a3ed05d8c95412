/*
 * Deferred step of a note press: asks the screen to play the instrument named by the button at the
 * listener's index.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

public final class NotePlayRunnable implements Runnable {

    public final NoteTouchListener listener;

    public NotePlayRunnable(NoteTouchListener paramNoteTouchListener) {
        this.listener = paramNoteTouchListener;
    }

    @Override
    public final void run() {
        this.listener.screen.playInstrument(
                ((ImageButton) this.listener.buttons.get(this.listener.index)).getName());

    }
}
