/*
 * Click handler shared by two kinds of dialog; the mode chosen at construction decides what a
 * touch release does. Mode 0 plays the click sound when it is available and closes a settings
 * dialog. Any other mode treats the owner as a quiz dialog. A missing or wrong answer shakes the
 * answer table and shows a hint. A correct answer, or a hidden answer table, records a rating when
 * online, opens a store page and closes the dialog. The dialog's enabled flag blocks further taps
 * while a response is under way.
 */
package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.Gdx;

public final class DialogTouchListener extends ClickListener {

    public final int mode;
    public final Group owner;
    public final MainScreen host;

    public DialogTouchListener(Group owner, MainScreen host, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.host = host;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Both owner casts are unchecked: mode 0 needs a SettingsDialog owner and any other mode a
        // MathQuizDialog2 owner, or a ClassCastException is thrown.
        switch (this.mode) {
            case 0: {
                MainScreen host = this.host;
                AssetManager desc = host.assets.assetManager;
                // The same sound path is checked three times. Playback happens only when the asset
                // is both loaded and found. A loaded but unfound sound prints a marker and is
                // skipped.
                if (AssetChecker.isLoaded(new StringBuilder(host.getSoundDirectory()), "/clickCluck", host, desc, Sound.class)) {
                    AssetManager gameDescriptor = host.assets.assetManager;
                    if (AlignHelper.find(new StringBuilder(host.getSoundDirectory()), "/clickCluck", host, gameDescriptor) != null) {
                        AssetManager soundDescriptor = host.assets.assetManager;
                        AssetFactory.create(new StringBuilder(host.getSoundDirectory()), "/clickCluck", host, soundDescriptor, Sound.class).play(1.0F);
                    } else {
                        System.out.println("f4f4f4");
                    }
                }

                ((SettingsDialog) this.owner).closeDialog();
                super.touchUp(event, x, y, pointer, button);
                return;
            }
            default: {
                super.touchUp(event, x, y, pointer, button);
                MathQuizDialog2 dialog = (MathQuizDialog2) this.owner;
                ButtonGroup<TextButton> answerGroup = dialog.answerGroup;
                Actor answersTable = dialog.answersTable;
                // super.touchUp has already run by this point, so a disabled dialog still resets
                // its click state but otherwise ignores the tap.
                if (!dialog.enabled) {
                    return;
                }

                MainScreen host = this.host;
                host.playClickSound();
                // The correct-answer branch turns this back on after closing the dialog. The
                // wrong-answer branch does not reset it here.
                dialog.enabled = false;
                // The answer at index 1 is the one treated as correct, compared with the checked
                // button's text ignoring case. A hidden answer table skips the check entirely.
                if (answersTable.isVisible() && (answerGroup.getChecked() == null || !answerGroup.getChecked().getText().toString().equalsIgnoreCase(dialog.answers[1]))) {
                    // shake the answers sideways, then run the dialog's follow-up task
                    answersTable.addAction(Actions.sequence(Actions.moveBy(6.0F, 0.0F, 0.06F, null), Actions.moveBy(-6.0F, 0.0F, 0.06F, null), Actions.moveBy(6.0F, 0.0F, 0.06F, null), Actions.moveBy(-6.0F, 0.0F, 0.06F, null), Actions.moveBy(6.0F, 0.0F, 0.06F, null), Actions.moveBy(-6.0F, 0.0F, 0.06F, null), Actions.moveBy(0.0F, 0.0F, 0.06F, null), Actions.run(new DialogRunnable(8, dialog))));
                    // With no selection the hint is answerFirst, and with a wrong selection it is
                    // wrongAnswer; both are translated for the dialog's level.
                    String wrongAnswer = answerGroup.getChecked() == null ? "answerFirst" : "wrongAnswer";
                    String wrongAnswer2 = host.strings.translate(dialog.level, wrongAnswer);
                    PremiumBanner mascot = dialog.premiumBanner;
                    if (mascot != null) {
                        mascot.setText(wrongAnswer2);
                        mascot.animateShow(false);
                    }

                } else {
                    // correct answer: remember the rating and open the store page
                    if (host.launcher.isOnline()) {
                        SaveManager saveManager = host.settings;
                        saveManager.rate = String.valueOf(1);
                        saveManager.save();
                    }

                    // Platform type 2 gets the first store link; any other value gets the second.
                    String url = host.platformType == 2 ? "https://apps.apple.com/us/app/example-app/id0000000000" : "https://play.google.com/store/apps/details?id=com.example.app";
                    Gdx.net.openURI(url);
                    dialog.closeDialog();
                    dialog.enabled = true;
                }
            }
        }
    }
}
