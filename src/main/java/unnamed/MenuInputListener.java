/*
 * Click listener for a settings dialog's button group. Premium users keep their new choice and
 * hear a click; for other users the choice checked when the press began is checked again and the
 * help panel banner is shown.
 */
package unnamed;

import java.io.PrintStream;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class MenuInputListener extends ClickListener {
    public final SettingsDialog menu;
    public final MainScreen game;
    public final AudioManager2 screen;

    public MenuInputListener(SettingsDialog optionsMenu, MainScreen mainScreen, AudioManager2 solarSystemScreen) {
        this.menu = optionsMenu;
        this.game = mainScreen;
        this.screen = solarSystemScreen;
    }

    @Override
    public final boolean touchDown(InputEvent inputEvent, float f, float f2, int i, int i2) {
        SettingsDialog optionsMenu = this.menu;
        // Recorded on touch down so touchUp can check again the button that was checked when the
        // press began.
        optionsMenu.checkedIndex = optionsMenu.buttonGroup.getCheckedIndex();
        return super.touchDown(inputEvent, f, f2, i, i2);
    }

    @Override
    public final void touchUp(InputEvent inputEvent, float f, float f2, int i, int i2) {
        super.touchUp(inputEvent, f, f2, i, i2);
        PrintStream printStream = System.out;
        SettingsDialog optionsMenu = this.menu;
        printStream.println(optionsMenu.checkedIndex);
        MainScreen mainScreen = this.game;
        // Premium status comes from the launcher's SKU config for the current platform type.
        if (mainScreen.launcher.skuConfig.isPremium(mainScreen.platformType)) {
            optionsMenu.playClickCluck();
            return;
        }
        // Re-check the button stored on touch down and show the banner
        optionsMenu.buttons.get(optionsMenu.checkedIndex).setChecked(true);
        // The banner may be absent, in which case only the selection is restored.
        PremiumBanner premiumBanner = this.screen.helpPanel;
        if (premiumBanner != null) {
            premiumBanner.animateShow(true);
        }
    }
}
