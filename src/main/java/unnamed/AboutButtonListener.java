/*
 * Opens the about dialog when the info button is tapped. A qualifying release takes
 * MainMenuState's shared allowAction lock, plays the click and bounces the info button. Only when
 * the bounce ends does the runnable build the dialog: it swaps the dialog into dialogLayer, picks
 * the panel size, translates the texts, refills the tab row, rebuilds the question-and-answer
 * table, lays out the panel and starts the dim and pop-in animations. Nothing here gives the lock
 * back once the dialog is open.
 */
package unnamed;

import java.util.ArrayList;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

public final class AboutButtonListener extends ClickListener {
	public final MainMenuState menu;

	public AboutButtonListener(MainMenuState so) {
		this.menu = so;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// Pointer indexes 0 to 2 get through, so a second or third finger can tap this button
		// while another finger is still down. A held lock means some other menu action is already
		// running.
		if (pointer > 2 || !menu.allowAction) {
			super.touchUp(event, x, y, pointer, button);
			return;
		}
		// Only a release over the button it was pressed on is a tap (not one moved off it or cancelled).
		if (!isPressed() || !isOver(event.getListenerActor(), x, y)) {
			super.touchUp(event, x, y, pointer, button);
			return;
		}
		// The lock is taken before the animation starts, so taps on the other menu buttons are
		// refused during the 0.7 second bounce.
		menu.allowAction = false;
		menu.click2Sound.play();
		// The first scaleTo has no duration and snaps the button to 95%. The swing back to full
		// size takes 0.7 seconds, and the dialog is built only after that.
		menu.infoButton.addAction(Actions.sequence(
				Actions.scaleTo(0.95f, 0.95f),
				Actions.scaleTo(1f, 1f, 0.7f, Interpolation.swing),
				Actions.run(new Runnable() {
					@Override
					public void run() {

						// Clearing first leaves the about dialog as the only child, so a dialog
						// opened earlier is not left stacked underneath it.
						menu.dialogLayer.clearChildren();
						menu.dialogLayer.addActor(menu.aboutDialog);
						AboutDialog dialog = menu.aboutDialog;

						DialogSize size;

						if (menu.game.isTablet) {
							size = DialogSize.TABLET_BIG;
						} else {
							size = DialogSize.BIG;
						}

						// This is read when the bounce ends, not at the tap. The logo or star must
						// still be held 0.7 seconds after the tap for the admin tab to appear.
						boolean showSysInfo = menu.touchActive;
						Label aboutLabel = dialog.aboutLabel;
						Array tabs = dialog.tabButtons;
						Table tabRow = dialog.tabRow;
						Table textTable = dialog.contentTable;
						DialogPanel panel = dialog.panel;
						MainScreen s = dialog.game;
						int g = s.platformType;
						// Platform type 2 skips this. 8016 is also the code that fromMainActivity
						// answers by hiding the banner for non-premium users.
						if (g != 2) {
							s.sendActivityCode(8016);
						}
						// The row is emptied before the loop below adds the tabs again; without
						// this, each opening would append another copy of every tab.
						tabRow.clearChildren();
						// This can only check the box. Any value other than "1" leaves the box in
						// whatever state it already had.
						if (s.settings.showConsole.equalsIgnoreCase("1")) {
							dialog.consoleCheckBox.setChecked(true);
						}
						int language;
						// Maps the saved setting to a translation index: setting 0 gives index 3
						// and any other number gives index 0. A setting that is not a number makes
						// parseInt throw.
						if (Integer.parseInt(s.settings.uiLanguage) == 0) {
							dialog.uiLanguage = 3;
							language = 3;
						} else {
							dialog.uiLanguage = 0;
							language = 0;
						}
						String aboutInfo = s.strings.translate(language, "aboutInfo");
						// The literal word appVersion in the translated text is replaced with the
						// version string written here.
						aboutLabel.setText(aboutInfo.replace("appVersion", "8.2.0"));
						dialog.creditsLabel.setText(s.strings.translate(dialog.uiLanguage, "creditsInfo"));
						dialog.closeButton.setText(s.strings.translate(dialog.uiLanguage, "close"));
						((TextButton) tabs.get(0)).setText(s.strings.translate(dialog.uiLanguage, dialog.tabKeys[0].toLowerCase()));
						// Tabs named admin, in any letter case, are added only when showSysInfo is
						// true. getName() is dereferenced, so every tab needs a name.
						for (int i = 0; i < tabs.size; i++) {
							if (showSysInfo) {
								tabRow.add((TextButton) tabs.get(i));
							} else if (!((TextButton) tabs.get(i)).getName().equalsIgnoreCase("admin")) {
								tabRow.add((TextButton) tabs.get(i));
							}
						}
						panel.setSize(size.width, size.height);
						// Centers the panel. For example, with viewWidth 1280 and a panel 900
						// wide, x is 640 − 450 = 190.
						panel.setPosition(dialog.viewWidth / 2 - panel.getWidth() / 2.0F, dialog.viewHeight / 2 - panel.getHeight() / 2.0F);
						// The content table is 60 narrower than the panel and the FAQ table a
						// further 26 narrower: 900, 840, 814.
						textTable.setWidth(panel.getWidth() - 60);
						Table k = dialog.faqTable;
						k.clearChildren();
						k.setWidth(textTable.getWidth() - 26f);

						String[] texts;
						// Index 3 is the value that the saved setting 0 produced above.
						if (dialog.uiLanguage == 3) {
							texts = dialog.faqTextsSpanish;
						} else {
							texts = dialog.faqTextsEnglish;
						}
						System.out.println("9activeUIlanguaged9d9: " + dialog.uiLanguage);

						// The texts alternate: even indexes are questions and odd indexes are
						// their answers, so 8 strings give 4 pairs. An odd-length array ends on a
						// question with no answer.
						for (int i = 0; i < texts.length; i++) {
							if ((i % 2) == 0) {
								// On platform type 2, one store name in the text is swapped for
								// the other before the label is built.
								Label question = new Label(g == 2 ? texts[i].replaceAll("Google Play Store", "App Store") : texts[i], dialog.questionStyle);
								question.setColor(Color.TAN);
								// Align value 8 is left, used both for the label and for each
								// wrapped line.
								question.setAlignment(8, 8);
								question.setWrap(true);
								Cell questionCell = k.add(question);
								questionCell.width(k.getWidth());
								questionCell.padBottom(Value.Fixed.valueOf(4f));
								questionCell.row();
							} else {
								Label answer = new Label(g == 2 ? texts[i].replaceAll("Google Play Store", "App Store") : texts[i], dialog.answerStyle);
								answer.setColor(Color.WHITE);
								answer.setAlignment(8, 8);
								answer.setWrap(true);
								Cell answerCell = k.add(answer);
								answerCell.width(k.getWidth());
								// Answers are indented 40 from their question, with a 20 gap
								// before the next question.
								answerCell.padLeft(Value.Fixed.valueOf(40f));
								answerCell.padBottom(Value.Fixed.valueOf(20f));
								answerCell.row();
							}
						}
						// Both containers are emptied and refilled on every opening, so repeated
						// openings do not pile up rows.
						panel.clearChildren();
						textTable.clearChildren();
						Cell aboutCell = textTable.add(aboutLabel);
						aboutCell.width(textTable.getWidth() - 40f);
						aboutCell.left();
						// From top to bottom the panel holds the tab row, the scroll pane (which
						// takes the spare height and is 40 narrower than the panel), then the
						// bottom row aligned right.
						panel.add(tabRow).row();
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
						((TextButton) tabs.get(0)).setChecked(true);

						// On tablets the ad banner stays up while this dialog is open; on phones
						// it is hidden.
						if (s.isTablet) {
							s.ads.showBanner();
						} else {
							s.ads.hideBanner();
						}
						s.purchaseSettings.prefs.equalsIgnoreCase("0");
						panel.setBackgroundColor(Color.BROWN);
						dialog.setScale(1);
						// Fades the dimmer behind the panel to 80% opacity over one second.
						dialog.dimmer.addAction(Actions.alpha(0.8f, 1.0f, Interpolation.smooth));
						Actor content = dialog.content;
						// Pops the content from 70% to full size over 0.4 seconds. This is skipped
						// when there is no content actor.
						if (content != null) {
							content.addAction(Actions.sequence(Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1, 1, 0.4f, Interpolation.smooth)));
						}
						// At least two footprints must exist. The first goes near the panel's
						// top-left corner and the second near its bottom-right; for a 600-high
						// panel the first sits at y 530.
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
