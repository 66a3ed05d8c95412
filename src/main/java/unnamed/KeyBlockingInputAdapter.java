/*
 * Input adapter whose keyDown returns false, leaving key events unconsumed.
 */
package unnamed;

import com.badlogic.gdx.InputAdapter;

public final class KeyBlockingInputAdapter extends InputAdapter {
    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }

}
