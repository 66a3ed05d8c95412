package unnamed;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Array;

/**
 * The main menu's tabbed dialogs (About and Credits/options): a dimmer, a DialogPanel with a tab
 * row, a scrolled content table and a bottom row with the close button. The menu's listeners
 * fill and open it (setScale(1)); close() hides it and gives the menu its taps back (8015, 8002).
 */
public abstract class MenuTabDialog extends Group {
    public final MainScreen game;
    public final MainMenuState menu;
    public final float viewWidth;
    public final float viewHeight;
    public final Image dimmer;
    /**
     * Raw list of the two footprints handed to DialogPanel.
     */
    public final ArrayList footprints = new ArrayList();
    public final DialogPanel panel;
    public final Actor content;
    public final Table tabRow = new Table();
    public final Array<TextButton> tabButtons = new Array<>();
    public final String[] tabKeys;
    public final Table contentTable = new Table();
    public final ScrollPane scrollPane;
    public final Table bottomRow = new Table();
    public final TextButton closeButton;
    public final CheckBox consoleCheckBox;
    public final Label.LabelStyle questionStyle;
    public final Label.LabelStyle answerStyle;
    public int uiLanguage;

    public MenuTabDialog(MainScreen game, MainMenuState menu, String[] tabKeys) {
        this.game = game;
        this.menu = menu;
        this.tabKeys = tabKeys;
        viewWidth = MainScreen.designWidth;
        viewHeight = MainScreen.designHeight;
        setSize(viewWidth, viewHeight);
        // A uiLanguage of "0" selects language 3, otherwise 0. This differs from MenuButton, which
        // uses languageIndex.
        uiLanguage = game.settings.uiLanguage.equalsIgnoreCase("0") ? 3 : 0;

        dimmer = new Image(game.skin.getDrawable("boxWhite"));
        dimmer.setColor(Color.BLACK);
        // The dimmer starts transparent. close() sets alpha back to 0 so each opening starts from
        // clear.
        dimmer.getColor().a = 0;
        dimmer.setSize(viewWidth, viewHeight);
        addActor(dimmer);

        footprints.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 30, 30, new Color(1, 1, 1, 0.3f)));
        footprints.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 30, 30, new Color(1, 1, 1, 0.3f)));
        panel = new DialogPanel(new NinePatchDrawable(MainScreen.atlas.getPatch("recNoCorner")), footprints);
        // Transform on the panel is needed for its own scale or rotation to reach its children.
        panel.setTransform(true);
        content = panel;
        addActor(panel);

        questionStyle = new Label.LabelStyle(MainScreen.atlas.getFont("roboto-semibold-18"), Color.WHITE);
        answerStyle = new Label.LabelStyle(MainScreen.atlas.getFont("roboto-18"), Color.WHITE);

        TextButton.TextButtonStyle tabStyle = new TextButton.TextButtonStyle();
        tabStyle.font = MainScreen.atlas.getFont("roboto-semibold-18");
        tabStyle.up = MainScreen.atlas.getDrawable("blank");
        tabStyle.checked = MainScreen.atlas.getDrawable("default-rect");
        for (int i = 0; i < tabKeys.length; i++) {
            // A final copy of the index for the listener.
            final int index = i;
            // Only the first tab has a text in the translation table; the others show their key.
            TextButton tab = new TextButton(i == 0 ? game.strings.translate(uiLanguage, tabKeys[i].toLowerCase()) : tabKeys[i], tabStyle);
            // Named by the lowercased key so a tab can be looked up by name.
            tab.setName(tabKeys[i].toLowerCase());
            tab.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    MenuTabDialog.this.game.playClickSound();
                    // No ButtonGroup links the tabs. Button's own listener runs first and toggles
                    // the clicked tab, then this loop checks only that tab, so a second click on
                    // it leaves it checked.
                    for (int j = 0; j < tabButtons.size; j++) {
                        tabButtons.get(j).setChecked(j == index);
                    }
                    showTab(index);
                }
            });
            tabButtons.add(tab);
        }

        scrollPane = new ScrollPane(contentTable);
        // Horizontal scrolling is off and vertical is on, so wide content is not scrolled
        // sideways.
        scrollPane.setScrollingDisabled(true, false);

        CheckBox.CheckBoxStyle checkStyle = new CheckBox.CheckBoxStyle();
        checkStyle.font = MainScreen.atlas.getFont("roboto-18");
        checkStyle.checkboxOff = MainScreen.atlas.getDrawable("checkBoxOff");
        checkStyle.checkboxOn = MainScreen.atlas.getDrawable("checkBoxOn");
        consoleCheckBox = new CheckBox("", checkStyle);
        consoleCheckBox.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SaveManager settings = MenuTabDialog.this.game.settings;
                // isChecked already holds the toggled state here. The setting is stored as "1" or
                // "0" and saved on every click.
                settings.showConsole = consoleCheckBox.isChecked() ? "1" : "0";
                settings.save();
            }
        });

        TextButton.TextButtonStyle closeStyle = new TextButton.TextButtonStyle();
        closeStyle.font = MainScreen.atlas.getFont("roboto-semibold-18");
        closeStyle.up = MainScreen.atlas.getDrawable("default-rect");
        closeButton = new TextButton(game.strings.translate(uiLanguage, "close"), closeStyle);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MenuTabDialog.this.game.playClickSound();
                close();
            }
        });
        bottomRow.add(closeButton).pad(0, 0, 0, 20);

        // Starts at scale 0, which hides it until the menu sets scale 1.
        setScale(0);
    }

    /** Fills the scrolled content table with the page of the given tab. */
    public abstract void showTab(int index);

    /** Hides the dialog and hands the taps back to the menu (banner again, allowAction). */
    public void close() {
        // Stops any fade still running before alpha is reset; otherwise the fade would raise it
        // again.
        dimmer.clearActions();
        dimmer.getColor().a = 0;
        setScale(0);
        // Leaves the stage; opening again needs the dialog added back.
        remove();
        game.sendActivityCode(8015);
        game.sendActivityCode(8002);
    }
}
