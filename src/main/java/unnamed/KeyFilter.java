/*
 * Input processor whose keyDown leaves every key press unhandled, returning false.
 */
package unnamed;

import com.badlogic.gdx.InputAdapter;

public final class KeyFilter extends InputAdapter {
    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }
}
