/*
 * Starts the move to the game menu screen when its scrolling tile is tapped. Once the checks pass,
 * it takes the allowAction lock, plays the click and bounces the tile for 0.7 seconds. It then
 * calls transitionTo with modeGame, which stops music and sounds and loads the next screen.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class GameButtonListener extends ClickListener {
    public final MainMenuState menu;

    public GameButtonListener(MainMenuState a) {
        this.menu = a;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Only a release over the tile it was pressed on is a tap (not one moved off it or cancelled).
        boolean tapped = isPressed() && isOver(event.getListenerActor(), x, y);
        // The tap flag is read before this call because ClickListener.touchUp clears the pressed
        // state.
        super.touchUp(event, x, y, pointer, button);
        // Only pointer 0 is accepted, and only while no other action holds the lock.
        if (pointer > 0 || !menu.allowAction) {
            return;
        }
        if (!tapped) {
            return;
        }
        // Scrolling keeps touch focus on the tile, so a swipe that ends on it still lands here; it
        // is ignored while the pane is panning, dragging or flinging.
        if (menu.menuScroll.isPanning() || menu.menuScroll.isDragging() || menu.menuScroll.isFlinging()) {
            return;
        }
        menu.allowAction = false;
        menu.click2Sound.play();
        menu.gameButton.addAction(Actions.sequence(
                Actions.scaleTo(0.95f, 0.95f),
                Actions.scaleTo(1f, 1f, 0.7f, Interpolation.swing),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        menu.transitionTo(menu.modeGame);
                    }
                })));
        super.touchUp(event, x, y, pointer, button);
    }
}
