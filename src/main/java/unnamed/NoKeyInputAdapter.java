package unnamed;

import com.badlogic.gdx.InputAdapter;

/**
 * Input adapter that leaves every key press unhandled.
 */
public final class NoKeyInputAdapter extends InputAdapter {
    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }
}
