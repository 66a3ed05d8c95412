/*
 * Click listener for settings-menu items that lets only premium users change the selection.
 * touchDown records the selector's checked index at press time in menu.selectedIndex. touchUp then
 * asks the launcher's skuConfig whether app.platformType is premium, and either reverts the
 * selection or plays the click sound.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class MenuItemTouchListener extends ClickListener {

    public final MainScreen app;
    public final SettingsDialog menu;
    public final AudioManager2 screen;

    public MenuItemTouchListener(SettingsDialog menuView, MainScreen application, AudioManager2 gameScreen) {
        menu = menuView;
        app = application;
        screen = gameScreen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        menu.selectedIndex = menu.selector.getCheckedIndex();

        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);

        boolean supported = app.launcher.skuConfig.isPremium(app.platformType);

        // Without premium, the button at the index saved on touch down is checked again, and the
        // banner's animateShow(true) runs only when helpPanel is set; only premium users hear the
        // click.
        if (!supported) {
            menu.buttons.get(menu.selectedIndex).setChecked(true);

            PremiumBanner helpPanel = screen.helpPanel;
            if (helpPanel != null) {
                helpPanel.animateShow(true);
            }
            return;
        }

        menu.playClickCluck();
    }
}
