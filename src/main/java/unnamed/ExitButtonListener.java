/*
 * Handles taps on the exit button, controlButton11. A qualifying release takes the allowAction
 * lock, clicks and bounces the button. After the bounce it hides the banner, opens the back
 * handler with 0 and releases the lock.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ExitButtonListener extends ClickListener {
	public final MainMenuState menu;

	public ExitButtonListener(MainMenuState q) {
		this.menu = q;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		// Pointer indexes 0 to 2 get through, as long as no other action holds the lock.
		if (pointer > 2 || !menu.allowAction) {
			super.touchUp(event, x, y, pointer, button);
			return;
		}
		// Only a release over the button it was pressed on is a tap (not one moved off it or cancelled).
		if (!isPressed() || !isOver(event.getListenerActor(), x, y)) {
			super.touchUp(event, x, y, pointer, button);
			return;
		}
		menu.allowAction = false;
		menu.click2Sound.play();
		menu.controlButton11.addAction(Actions.sequence(
				Actions.scaleTo(0.95f, 0.95f),
				Actions.scaleTo(1f, 1f, 0.7f, Interpolation.swing),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						menu.ads.hideBanner();
						menu.backHandler.open(0);
						// Unlike the dialog buttons, this callback gives the lock back itself, so
						// the menu accepts taps again once the back handler is open.
						menu.allowAction = true;
					}
				})));
		super.touchUp(event, x, y, pointer, button);
	}
}
