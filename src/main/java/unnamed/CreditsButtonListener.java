/*
 * Opens the credits dialog, which holds the language and console options, when controlButton05 is
 * tapped. A qualifying release takes MainMenuState's allowAction lock, plays the click and bounces
 * the button. When the bounce ends, the runnable swaps the dialog into dialogLayer, refreshes its
 * texts and refills the tab row. It then rebuilds a two-column options table (UI language and
 * content language) and a console table, lays out the panel, marks the saved settings on the
 * language buttons and runs the dim and pop-in animations. The lock is not released here.
 */
package unnamed;

import java.util.ArrayList;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

public final class CreditsButtonListener extends ClickListener {
    public final MainMenuState menu;

    public CreditsButtonListener(MainMenuState q) {
        this.menu = q;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer,
                        int button) {
        // Only pointers 0 and 1 pass, one fewer than the about button accepts. A held lock means
        // another menu action is already in progress.
        if (pointer > 1 || !menu.allowAction) {
            super.touchUp(event, x, y, pointer, button);
            return;
        }
        // Only a release over the button it was pressed on is a tap (not one moved off it or cancelled).
        if (!isPressed() || !isOver(event.getListenerActor(), x, y)) {
            super.touchUp(event, x, y, pointer, button);
            return;
        }
        // The lock is taken first, so the other menu buttons ignore taps during the 0.7 second
        // bounce and while the dialog is being built.
        menu.allowAction = false;
        menu.click2Sound.play();
        menu.controlButton05.addAction(Actions.sequence(
                Actions.scaleTo(0.95f, 0.95f),
                Actions.scaleTo(1f, 1f, 0.7f, Interpolation.swing),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first makes the credits dialog the only child of dialogLayer,
                        // so no earlier dialog stays underneath.
                        menu.dialogLayer.clearChildren();
                        menu.dialogLayer.addActor(menu.creditsDialog);
                        CreditsDialog dialog = menu.creditsDialog;

                        DialogSize size;

                        if (menu.game.isTablet) {
                            size = DialogSize.TABLET_BIG;
                        } else {
                            size = DialogSize.BIG;
                        }
                        // This is sampled when the bounce finishes. The admin tab appears only if
                        // the logo or star is still pressed at that moment.
                        boolean showSysInfo = menu.touchActive;
                        ImageButton contentSpanishButton = dialog.contentSpanishButton;
                        ImageButton contentEnglishButton = dialog.contentEnglishButton;
                        ImageButton uiEnglishButton = dialog.uiEnglishButton;
                        ImageButton uiSpanishButton = dialog.uiSpanishButton;

                        Table u = dialog.optionsTable;
                        CheckBox s = dialog.consoleCheckBox;
                        Array o = dialog.tabButtons;
                        Table n = dialog.tabRow;
                        Table textTable = dialog.contentTable;
                        DialogPanel panel = dialog.panel;
                        MainScreen xr = dialog.game;
                        // Platform type 2 skips this. 8016 is the same value that fromMainActivity
                        // treats as a banner-hide message.
                        if (xr.platformType != 2) {
                            xr.sendActivityCode(8016);
                        }
                        // The row is emptied before the tabs are added again, so repeat openings
                        // do not duplicate them.
                        n.clearChildren();
                        // The console box is only ever checked here, when showConsole is "1". A
                        // different value never unchecks it.
                        if (xr.settings.showConsole.equalsIgnoreCase("1")) {
                            s.setChecked(true);
                        }
                        dialog.refreshTexts();
                        // Tabs named admin, in any case, are added only while showSysInfo is true.
                        // getName() is dereferenced, so every tab needs a non-null name.
                        for (int i = 0; i < o.size; i++) {
                            if (showSysInfo) {
                                n.add((TextButton) o.get(i));
                            } else if (!((TextButton) o.get(i)).getName().equalsIgnoreCase("admin")) {
                                n.add((TextButton) o.get(i));
                            }
                        }
                        // The panel size comes from the chosen DialogSize: TABLET_BIG on tablets,
                        // BIG elsewhere.
                        panel.setSize(size.width, size.height);
                        // Centers the panel in the dialog's view. For example, viewHeight 720 and
                        // a 600-high panel give y = 360 − 300 = 60.
                        panel.setPosition(dialog.viewWidth / 2 - panel.getWidth() / 2.0F, dialog.viewHeight / 2 - panel.getHeight() / 2.0F);
                        // Widths step down from the panel: the content table is 60 narrower and
                        // the options table 26 narrower again, so 900 gives 840 and then 814.
                        textTable.setWidth(panel.getWidth() - 60);
                        u.clearChildren();
                        u.setWidth(textTable.getWidth() - 26f);

                        // The tables below use two columns: a label on the left and its button or
                        // checkbox on the right. Titles span both columns.
                        Integer colspan = 2;
                        // Each section title is 40 narrower than the content table, left-aligned,
                        // with a 10 gap below it.
                        Cell uiTitleCell = u.add(dialog.uiLanguageTitle);
                        uiTitleCell.padBottom(Value.Fixed.valueOf(10f));
                        uiTitleCell.width(textTable.getWidth() - 40f);
                        uiTitleCell.colspan(colspan);
                        uiTitleCell.left();
                        uiTitleCell.row();
                        // Each choice row is a 250-wide left-aligned label with 20 of padding
                        // below it, followed by its button right-aligned in the second column.
                        Cell uiSpanishLabelCell = u.add(dialog.uiSpanishLabel);
                        uiSpanishLabelCell.pad(0, 0, 20, 0);
                        uiSpanishLabelCell.width(250f);
                        uiSpanishLabelCell.left();
                        Cell uiSpanishCell = u.add(uiSpanishButton);
                        uiSpanishCell.minWidth(uiSpanishButton.getWidth());
                        uiSpanishCell.width(uiSpanishButton.getWidth());
                        uiSpanishCell.right();
                        uiSpanishCell.row();
                        Cell uiEnglishLabelCell = u.add(dialog.uiEnglishLabel);
                        uiEnglishLabelCell.pad(0, 0, 20, 0);
                        uiEnglishLabelCell.width(250f);
                        uiEnglishLabelCell.left();
                        Cell uiEnglishCell = u.add(uiEnglishButton);
                        uiEnglishCell.minWidth(uiSpanishButton.getWidth());
                        uiEnglishCell.width(uiEnglishButton.getWidth());
                        uiEnglishCell.right();
                        uiEnglishCell.row();

                        Cell contentTitleCell = u.add(dialog.contentLanguageTitle);
                        contentTitleCell.padBottom(Value.Fixed.valueOf(10f));
                        contentTitleCell.width(textTable.getWidth() - 40f);
                        contentTitleCell.colspan(colspan);
                        contentTitleCell.left();
                        contentTitleCell.row();
                        Cell contentEnglishLabelCell = u.add(dialog.contentEnglishLabel);
                        contentEnglishLabelCell.pad(0, 0, 20, 0);
                        contentEnglishLabelCell.width(250f);
                        contentEnglishLabelCell.left();
                        Cell contentEnglishCell = u.add(contentEnglishButton);
                        contentEnglishCell.minWidth(contentSpanishButton.getWidth());
                        contentEnglishCell.width(contentSpanishButton.getWidth());
                        contentEnglishCell.right();
                        contentEnglishCell.row();
                        Cell contentSpanishLabelCell = u.add(dialog.contentSpanishLabel);
                        contentSpanishLabelCell.pad(0, 0, 20, 0);
                        contentSpanishLabelCell.width(250f);
                        contentSpanishLabelCell.left();
                        Cell contentSpanishCell = u.add(contentSpanishButton);
                        contentSpanishCell.minWidth(contentEnglishButton.getWidth());
                        contentSpanishCell.width(contentEnglishButton.getWidth());
                        contentSpanishCell.right();
                        contentSpanishCell.row();

                        // The console table is emptied and rebuilt on each opening at the same
                        // width as the options table.
                        Table t = dialog.consoleTable;
                        t.clearChildren();
                        t.setWidth(textTable.getWidth() - 26f);

                        // The title spans both columns across the table's full width. The next row
                        // holds a 280-wide left-aligned label, then the console checkbox on the
                        // right.
                        Cell consoleTitleCell = t.add(dialog.consoleTitle);
                        consoleTitleCell.width(t.getWidth());
                        consoleTitleCell.colspan(colspan);
                        consoleTitleCell.row();
                        Cell consoleLabelCell = t.add(dialog.consoleLabel);
                        consoleLabelCell.left();
                        consoleLabelCell.width(280f);
                        t.add(s).right();
                        // Both containers are cleared before being refilled, so each opening
                        // starts from an empty layout.
                        panel.clearChildren();
                        textTable.clearChildren();

                        // The content table shows the options table, 40 narrower than itself and
                        // aligned left.
                        Cell optionsCell = textTable.add(u);
                        optionsCell.width(textTable.getWidth() - 40f);
                        optionsCell.left();
                        // From top to bottom the panel holds the tab row, then the scroll pane
                        // (expanding to take the remaining height, 40 narrower than the panel,
                        // padded 20 above and 10 below), then the bottom row on the right.
                        panel.add(n).row();

                        Cell scrollCell = panel.add(dialog.scrollPane);
                        scrollCell.width(panel.getWidth() - 40f);
                        scrollCell.expandY();
                        scrollCell.fillX();
                        scrollCell.padTop(Value.Fixed.valueOf(20f));
                        scrollCell.padBottom(Value.Fixed.valueOf(10f));
                        scrollCell.row();
                        Cell bottomCell = panel.add(dialog.bottomRow);
                        bottomCell.right();
                        bottomCell.padBottom(10f);
                        ((TextButton) o.get(0)).setChecked(true);
                        // A saved UI language of "0" checks the Spanish button; any other value
                        // checks English.
                        if (xr.settings.uiLanguage.equalsIgnoreCase("0")) {
                            uiSpanishButton.setChecked(true);
                        } else {
                            uiEnglishButton.setChecked(true);
                        }

                        System.out.println("getLANG: " + xr.settings.language);

                        // The content language follows the same rule: "0" marks Spanish and
                        // anything else marks English.
                        boolean contentSpanish = xr.settings.language.equalsIgnoreCase("0");
                        SaveManager saveManager = xr.settings;
                        if (contentSpanish) {
                            System.out.println("getLANG 111: " + saveManager.language);
                            contentSpanishButton.setChecked(true);
                        } else {
                            System.out.println("getLANG 222: " + saveManager.language);
                            contentEnglishButton.setChecked(true);
                        }

                        // On tablets the ad banner stays visible while this dialog is open; on
                        // phones it is hidden.
                        if (xr.isTablet) {
                            xr.ads.showBanner();
                        } else {
                            xr.ads.hideBanner();
                        }
                        xr.purchaseSettings.prefs.equalsIgnoreCase("0");
                        panel.setBackgroundColor(Color.BROWN);
                        dialog.setScale(1);
                        // Darkens the background to 80% opacity over one second.
                        dialog.dimmer.addAction(Actions.alpha(0.8f, 1.0f, Interpolation.smooth));

                        Actor content = dialog.content;
                        // Scales the content up from 70% to full size over 0.4 seconds, but only
                        // when a content actor exists.
                        if (content != null) {
                            content.addAction(Actions.sequence(Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1, 1, 0.4f, Interpolation.smooth)));
                        }

                        // At least two footprints must exist. They sit near the top-left and
                        // bottom-right corners; for example, a 900-wide panel puts the second one
                        // at x 710.
                        ArrayList footprints = dialog.footprints;
                        ((Footprint) footprints.get(0)).x = 30;
                        ((Footprint) footprints.get(0)).y = panel.getHeight() - 70;
                        ((Footprint) footprints.get(1)).x = panel.getWidth() - 190;
                        ((Footprint) footprints.get(1)).y = 30;
                    }
                })));
        super.touchUp(event, x, y, pointer, button);
    }
}
