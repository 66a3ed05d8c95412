/*
 * On touch release, plays a click and checks the option button. It then sets the font option to
 * "1" and saves preferences before refreshing the panel. Finally it prints the larger-font button
 * state to standard output.
 */
package unnamed;

public final class SettingsTouchListener extends TouchListener {
    public final SettingsPanel settings;
    public final GameApp game;

    public SettingsTouchListener(SettingsPanel settings, GameApp game) {
        this.settings = settings;
        this.game = game;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        game.playClickSound();
        // mark this option as selected and store it
        settings.optionButton.setChecked(true);
        UserPreferences preferences = game.preferences;
        preferences.fontOption = "1";
        preferences.save();
        settings.refresh();
        System.out.println("ibLargerFont: " + settings.largerFontButton.isChecked());
    }
}
