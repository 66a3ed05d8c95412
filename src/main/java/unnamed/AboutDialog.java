package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * The main menu's About dialog (info button): tabs About, FAQ, Credits and, while the hidden star
 * is held, Admin (the debug console switch). AboutButtonListener fills and opens it.
 */
public final class AboutDialog extends MenuTabDialog {
    public final Label aboutLabel;
    public final Label creditsLabel;
    public final Table faqTable = new Table();
    public final String[] faqTextsSpanish;
    public final String[] faqTextsEnglish;

    public AboutDialog(MainScreen game, MainMenuState menu) {
        // The tab names must match the keys that showTab tests. Case does not matter.
        super(game, menu, new String[] {"About", "FAQ", "Credits", "Admin"});
        faqTextsSpanish = menu.spanishTexts;
        faqTextsEnglish = menu.englishTexts;
        aboutLabel = new Label("", answerStyle);
        aboutLabel.setWrap(true);
        creditsLabel = new Label("", answerStyle);
        creditsLabel.setWrap(true);
    }

    @Override
    public void showTab(int index) {
        contentTable.clearChildren();
        // The tab is chosen by its button's name, not its position. Any name other than faq,
        // credits or admin shows About.
        String key = tabButtons.get(index).getName();
        if (key.equalsIgnoreCase("faq")) {
            // Each cell is 40 units narrower than the content table so wrapped text keeps a
            // margin. The table's width is read here, so it must be laid out before this runs.
            contentTable.add(faqTable).width(contentTable.getWidth() - 40f).left();
        } else if (key.equalsIgnoreCase("credits")) {
            contentTable.add(creditsLabel).width(contentTable.getWidth() - 40f).left();
        } else if (key.equalsIgnoreCase("admin")) {
            contentTable.add(consoleCheckBox).left().row();
            // The asset report is rebuilt every time the Admin tab opens.
            contentTable.add(new Label(game.buildAssetReport(), answerStyle)).left();
        } else {
            contentTable.add(aboutLabel).width(contentTable.getWidth() - 40f).left();
        }
        // Every tab starts scrolled to the top.
        scrollPane.setScrollY(0);
    }
}
