/*
 * Switches to the special mode screen when the toggle button is tapped. A qualifying release takes
 * the allowAction lock, disables the button, plays the click and bounces it for 0.7 seconds. It
 * then calls transitionTo with modeSpecial, which keeps music playing and uses loading screen 11.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class SpecialModeListener extends ClickListener {
	public final MainMenuState menu;

	public SpecialModeListener(MainMenuState so) {
		this.menu = so;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// A disabled toggle refuses further taps, as do pointers other than 0 and a held lock.
		if (pointer > 0 || menu.toggleButton.isDisabled() || !menu.allowAction) {
			super.touchUp(event, x, y, pointer, button);
			return;
		}
		// Only a release over the button it was pressed on is a tap (not one moved off it or cancelled).
		if (!isPressed() || !isOver(event.getListenerActor(), x, y)) {
			super.touchUp(event, x, y, pointer, button);
			return;
		}
		menu.allowAction = false;
		// Disabling the button as well as taking the lock means it keeps refusing taps even after
		// allowAction is set back to true.
		menu.toggleButton.setDisabled(true);
		menu.click2Sound.play();
		menu.toggleButton.addAction(Actions.sequence(
				Actions.scaleTo(0.95f, 0.95f),
				Actions.scaleTo(1f, 1f, 0.7f, Interpolation.swing),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						menu.transitionTo(menu.modeSpecial);
					}
				})));
		super.touchUp(event, x, y, pointer, button);
	}
}
