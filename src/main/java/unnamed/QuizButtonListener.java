/*
 * Handles a button release for one of two dialogs, picked by type. Type 0 treats the target as a
 * LanguageDialog, checks its Latin Spanish button, saves an empty language and prints the
 * larger-font state. Any other type treats it as a MathQuizDialog: a missing or wrong answer
 * shakes the choices and shows a hint, and otherwise a WhatsApp chat opens and the dialog closes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class QuizButtonListener extends ClickListener {
    /**
     * Zero selects the LanguageDialog path and every other value the MathQuizDialog path, so the
     * target must match or the cast throws ClassCastException.
     */
    public final int type;
    public final Group target;
    public final MainScreen host;

    public QuizButtonListener(Group actorGroup, MainScreen mainScreen, int i) {
        this.type = i;
        this.target = actorGroup;
        this.host = mainScreen;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (type != 0) {
            // Handle MathQuizDialog
            super.touchUp(event, x, y, pointer, button);
            MathQuizDialog dialog = (MathQuizDialog) target;
            ButtonGroup<TextButton> group = dialog.choiceGroup;
            Actor actor = dialog.choiceTable;

            // The active flag is cleared before any work, so further taps do nothing until it is
            // set back to true, which this method does only after opening the chat.
            if (dialog.active) {
                host.playClickSound();
                dialog.active = false;
                boolean visible = actor.isVisible();
                PackageInfo info = null;
                // The answer is judged only while the choice table is visible, and the checked
                // text is compared to questionParts[1] ignoring case, so a hidden table or a match
                // both go to the chat branch.
                if (visible && (group.getChecked() == null
                        || !group.getChecked().getText().toString().equalsIgnoreCase(dialog.questionParts[1]))) {
                    // Missing or wrong answer: shake the choices and show a hint
                    ExecuteRunnable runnable = new ExecuteRunnable(8, dialog);
                    // Six 6-pixel moves alternating right and left cancel out, then a zero move,
                    // so the table ends where it started after 7 × 0.06 = 0.42 seconds and only
                    // then runs the runnable.
                    actor.addAction(Actions.sequence(Actions.moveBy(6.0F, 0.0F, 0.06F, null),
                            Actions.moveBy(-6.0F, 0.0F, 0.06F, null),
                            Actions.moveBy(6.0F, 0.0F, 0.06F, null),
                            Actions.moveBy(-6.0F, 0.0F, 0.06F, null),
                            Actions.moveBy(6.0F, 0.0F, 0.06F, null),
                            Actions.moveBy(-6.0F, 0.0F, 0.06F, null),
                            Actions.moveBy(0.0F, 0.0F, 0.06F, null),
                            Actions.run(runnable)));

                    String key = (group.getChecked() == null) ? "answerFirst" : "wrongAnswer";
                    String message = host.strings.translate(dialog.languageId, key);
                    PremiumBanner mascot = dialog.mascot;
                    if (mascot != null) {
                        mascot.setText(message);
                        mascot.animateShow(false);
                    }
                } else {
                    // Otherwise open a WhatsApp chat with the app version and the greeting
                    StringBuilder urlBuilder = new StringBuilder("Lingo Lessons ");
                    Context context = host.launcher;

                    try {
                        info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }

                    // Spaces become %20 while newlines and colons are dropped, so version 1.2
                    // followed by the greeting "Hi: you" ends the text as "%201.2Hi%20you".
                    String encoded = urlBuilder
                            .append(info.versionName)
                            .append("\n\n")
                            .append(dialog.greeting)
                            .toString()
                            .replace(" ", "%20")
                            .replace("\n", "")
                            .replace(":", "");

                    Gdx.net.openURI("https://wa.me/15550100000?text=" + encoded);

                    dialog.closeDialog();
                    dialog.active = true;
                }
            }
        } else {
            // Handle BottomTab
            super.touchUp(event, x, y, pointer, button);
            host.playClickSound();
            LanguageDialog tab = (LanguageDialog) target;
            tab.latinSpanishButton.setChecked(true);
            host.settings.setLanguage("");
            System.out.println("ibLargerFont: " + tab.largerFontButton.isChecked());
        }
    }
}
