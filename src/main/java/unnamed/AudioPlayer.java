package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * The table of audiobook lines. The reader hangs its playback chain (highlight, delay, play,
 * wait for the line) on this actor, so while paused it does not act and the chain waits where it
 * stopped; unpausing lets it run on from there.
 */
public final class AudioPlayer extends Table {
    public boolean paused;

    @Override
    public void act(float delta) {
        // Skipping super.act freezes this table's own actions and its children's, since the
        // children are reached through it.
        if (!paused) {
            super.act(delta);
        }
    }
}
