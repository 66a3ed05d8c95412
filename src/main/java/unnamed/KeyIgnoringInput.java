/*
 * Input adapter whose keyDown always returns false, so every key event is left unhandled.
 */
package unnamed;

import com.badlogic.gdx.InputAdapter;

public final class KeyIgnoringInput extends InputAdapter {
	@Override
	public final boolean keyDown(int keyCode) {
		return false;
	}
}
