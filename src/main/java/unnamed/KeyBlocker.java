/*
 * Defines an input processor that passes every key press on to later processors.
 */
package unnamed;

import com.badlogic.gdx.InputAdapter;

public final class KeyBlocker extends InputAdapter {


    @Override
    public boolean keyDown(int keycode) {

        // Returning false reports the key as unhandled.
        return false;

    }
}
