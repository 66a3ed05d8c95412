/*
 * Input processor whose keyDown returns false for every key.
 */
package unnamed;

import com.badlogic.gdx.InputAdapter;

public final class KeyInputBlocker extends InputAdapter {
    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }
}
