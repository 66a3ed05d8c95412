/*
 * Listens for releases on the cerdas button. Whether or not a release is filtered out by pointer
 * index, a disabled button or the held allowAction lock, it only reaches ClickListener's own
 * handling, so no menu action starts here.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class CerdasButtonListener extends ClickListener {
    public final MainMenuState menu;

    public CerdasButtonListener(MainMenuState a) {
        this.menu = a;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer > 2 || menu.cerdasButton.isDisabled() || !menu.allowAction) {
            super.touchUp(event, x, y, pointer, button);
            return;
        }
        super.touchUp(event, x, y, pointer, button);
    }
}
