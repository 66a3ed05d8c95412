package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The main menu's "copy e-mail" button (kind 0): puts the contact address of the menu's e-mail
 * label on the clipboard.
 */
public final class CopyEmailListener extends ClickListener {
    public final int kind;
    public final MainMenuState menu;

    public CopyEmailListener(int kind, MainMenuState menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        menu.click2Sound.play();
        // Copies the label's current text, so whatever the label shows is what lands on the
        // clipboard.
        Gdx.app.getClipboard().setContents(menu.emailLabel.getText().toString());
    }
}
