/*
 * Handles a tap on one line of an AudiobookScreen: it stops any playing sound, makes the tapped
 * line current, highlights it and updates playback according to the player status. The owner's
 * fromStart flag works as a short lock, set when a tap is accepted and cleared half a second
 * later, so taps in that window or while the list is being panned are ignored.
 */
package unnamed;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ItemTouchListener extends ClickListener {
    public final AudiobookScreen owner;
    public final int index;

    public ItemTouchListener(AudiobookScreen owner, int lineIndex) {
        this.owner = owner;
        this.index = lineIndex;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        AudiobookScreen owner = this.owner;
        int stateFinished = owner.statusFinished;

        if (!owner.disposed
                && !owner.scrollPane.isPanning()
                && !owner.fromStart) {
            owner.fromStart = true;
            owner.clickSound.play();

            Sound audio = owner.audioPlaying;
            if (audio != null) audio.stop();

            String lineName = owner.lines.get(index).getName();
            // The line actor's name holds its number as text; Integer.valueOf throws
            // NumberFormatException if the name is not a decimal integer.
            owner.index = Integer.valueOf(lineName);

            owner.audioPlayer.clearActions();
            owner.highlightActiveLine();

            int playerStatus = owner.playerStatus;
            // Status 0 starts playback from the chosen line at once; a paused player gets the
            // button re-enabled and unchecked and its status set to the finished value, and a
            // finished player only gets the button reset.
            if (playerStatus == 0) {
                owner.vectorCached = true;
                owner.playNextLine();
            } else if (playerStatus == owner.statusPaused) {
                owner.playPauseButton.setDisabled(false);
                owner.playPauseButton.setChecked(false);
                owner.playerStatus = stateFinished;
            } else if (playerStatus == stateFinished) {
                owner.playPauseButton.setDisabled(false);
                owner.playPauseButton.setChecked(false);
            }

            // Clearing earlier actions first keeps a pending unlock from an older tap from
            // releasing the lock early.
            owner.scrollPane.clearActions();
            owner.scrollPane.addAction(
                    Actions.sequence(
                            Actions.delay(0.5f),
                            Actions.run(new Runnable() {
                                public final void run() {
                                    owner.fromStart = false;
                                }
                            })
                    )
            );
        }
    }
}
