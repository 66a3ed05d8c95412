/*
 * Keeps MainMenuState's touchActive true while the device logo is held: it is set on press and
 * cleared after ClickListener finishes the release. The about and credits listeners add their
 * admin tab only while it is set.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class SoundToggleListener extends ClickListener {
    public final MainMenuState menu;

    public SoundToggleListener(MainMenuState a) {
        this.menu = a;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        menu.touchActive = true;
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        menu.touchActive = false;
    }
}
