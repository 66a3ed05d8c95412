package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The main menu's settings dialog (controlbuttons05): the interface language (settings.uiLanguage
 * "0" Spanish, "1" English) and the pronunciation (settings.language "0" Spain, "1" Latin
 * America), plus the Admin tab with the debug console switch. CreditsButtonListener lays it out
 * and opens it; a changed language reopens the menu on close so its texts follow.
 */
public final class CreditsDialog extends MenuTabDialog {
    public final Table optionsTable = new Table();
    public final Table consoleTable = new Table();
    public final Label uiLanguageTitle;
    public final Label uiSpanishLabel;
    public final Label uiEnglishLabel;
    public final Label contentLanguageTitle;
    public final Label contentSpanishLabel;
    public final Label contentEnglishLabel;
    public final Label consoleTitle;
    public final Label consoleLabel;
    public final ImageButton uiSpanishButton;
    public final ImageButton uiEnglishButton;
    public final ImageButton contentSpanishButton;
    public final ImageButton contentEnglishButton;
    /**
     * Set once any tap picks a value that differs from the stored one; close() reopens the menu
     * and clears it.
     */
    public boolean changed;

    public CreditsDialog(MainScreen game, MainMenuState menu) {
        super(game, menu, new String[] {"Settings", "Admin"});
        uiLanguageTitle = new Label("", questionStyle);
        uiSpanishLabel = new Label("", answerStyle);
        uiEnglishLabel = new Label("", answerStyle);
        contentLanguageTitle = new Label("", questionStyle);
        contentSpanishLabel = new Label("", answerStyle);
        contentEnglishLabel = new Label("", answerStyle);
        consoleTitle = new Label("Admin", questionStyle);
        consoleLabel = new Label("Console", answerStyle);
        // Each pair is a radio group kept by hand: OptionListener checks its own button and
        // unchecks the partner.
        uiSpanishButton = radioButton();
        uiEnglishButton = radioButton();
        contentSpanishButton = radioButton();
        contentEnglishButton = radioButton();
        // true writes settings.uiLanguage, false settings.language; the "0" and "1" values are the
        // codes in the class comment.
        uiSpanishButton.addListener(new OptionListener(uiSpanishButton, uiEnglishButton, true, "0"));
        uiEnglishButton.addListener(new OptionListener(uiEnglishButton, uiSpanishButton, true, "1"));
        contentSpanishButton.addListener(new OptionListener(contentSpanishButton, contentEnglishButton, false, "0"));
        contentEnglishButton.addListener(new OptionListener(contentEnglishButton, contentSpanishButton, false, "1"));
    }

    private static ImageButton radioButton() {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.imageUp = MainScreen.atlas.getDrawable("checkBoxOff");
        style.imageChecked = MainScreen.atlas.getDrawable("checkBoxOn");
        return new ImageButton(style);
    }

    /** Sets the label texts in the current interface language. */
    public final void refreshTexts() {
        // A uiLanguage of "0" selects table index 3 and anything else index 0; every translate
        // call below uses that index.
        uiLanguage = game.settings.uiLanguage.equalsIgnoreCase("0") ? 3 : 0;
        uiLanguageTitle.setText(game.strings.translate(uiLanguage, "textUILanguage"));
        uiSpanishLabel.setText(game.strings.translate(uiLanguage, "spanish"));
        uiEnglishLabel.setText(game.strings.translate(uiLanguage, "english"));
        contentLanguageTitle.setText(game.strings.translate(uiLanguage, "pronunciation"));
        contentSpanishLabel.setText(game.strings.translate(uiLanguage, "spanish_of_spain"));
        contentEnglishLabel.setText(game.strings.translate(uiLanguage, "spanish_of_latinamerica"));
        closeButton.setText(game.strings.translate(uiLanguage, "close"));
        // Only the first tab's title is translated; the Admin tab keeps its fixed text.
        tabButtons.get(0).setText(game.strings.translate(uiLanguage, "settings"));
    }

    @Override
    public void showTab(int index) {
        contentTable.clearChildren();
        // The tab is picked by its button's name rather than its index or the text it shows.
        if (tabButtons.get(index).getName().equalsIgnoreCase("admin")) {
            // The width is read from contentTable at call time, less 40: a 600-wide table gives
            // 560.
            contentTable.add(consoleTable).width(contentTable.getWidth() - 40f).left();
        } else {
            contentTable.add(optionsTable).width(contentTable.getWidth() - 40f).left();
        }
    }

    @Override
    public void close() {
        // The dialog closes first; the screen switch then replaces the menu behind it.
        super.close();
        if (changed) {
            // Cleared before the switch, so a second close does not switch again.
            changed = false;
            // A new MainMenuState with the same ads and launcher, so its texts are built in the
            // chosen language.
            game.activityHolder.switchScreen(new MainMenuState(game, menu.ads, menu.platformLauncher),
                    new LoadingScreen(-1, menu.ads, menu.platformLauncher, game));
        }
    }

    /** Checks its button, unchecks the other and stores the choice. */
    public final class OptionListener extends ClickListener {
        public final ImageButton button;
        public final ImageButton other;
        public final boolean uiOption;
        public final String value;

        public OptionListener(ImageButton button, ImageButton other, boolean uiOption, String value) {
            this.button = button;
            this.other = other;
            this.uiOption = uiOption;
            this.value = value;
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            game.playClickSound();
            // Checked state is set by hand, so tapping a button that is already checked leaves it
            // checked.
            button.setChecked(true);
            other.setChecked(false);
            SaveManager settings = game.settings;
            if (uiOption) {
                // With |= a later tap back to the old value still leaves changed true, so the menu
                // reopens anyway.
                changed |= !settings.uiLanguage.equalsIgnoreCase(value);
                settings.uiLanguage = value;
            } else {
                changed |= !settings.language.equalsIgnoreCase(value);
                settings.language = value;
            }
            // The setting is saved on every tap, before the texts refresh.
            settings.save();
            // Refreshed at once so an interface language change shows in this dialog straight
            // away.
            refreshTexts();
        }
    }
}
