/*
 * Table actor whose actions and children stop advancing while paused is true, because act skips
 * the parent update entirely.
 */
package unnamed;

public final class PausableActor extends ButtonTable {
    public boolean paused;

    @Override
    public final void act(float delta) {
        if (!paused) {
            super.act(delta);
        }

    }
}
