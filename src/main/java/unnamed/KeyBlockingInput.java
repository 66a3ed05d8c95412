/*
 * Input processor whose keyDown reports every key as unhandled by returning false.
 */
package unnamed;

import com.badlogic.gdx.InputAdapter;

public final class KeyBlockingInput
extends InputAdapter {
    public KeyBlockingInput() {
    }

    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }
}
