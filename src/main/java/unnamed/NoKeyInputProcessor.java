/*
 * Input adapter whose keyDown always returns false, leaving every key-down event unhandled.
 */
package unnamed;

import com.badlogic.gdx.InputAdapter;

public final class NoKeyInputProcessor extends InputAdapter {
    @Override
    public boolean keyDown(int keycode) {
        return false;
    }
}
