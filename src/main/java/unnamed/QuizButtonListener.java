package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class QuizButtonListener extends ClickListener {
    public final int type;
    public final Group target;
    public final MainScreen host;

    public QuizButtonListener(Group actorGroup, MainScreen mainScreen, int i) {
        this.type = i;
        this.target = actorGroup;
        this.host = mainScreen;
    }

    @Override
    public final void touchUp(PointerEvent event, float x, float y, int pointer, int button) {
        if (type != 0) {
            // Handle MathQuizDialog
            super.touchUp(event, x, y, pointer, button);
            MathQuizDialog dialog = (MathQuizDialog) target;
            ChoiceGroup<ChoiceButton> group = dialog.choiceGroup;
            SceneNode actor = dialog.choiceTable;

            if (dialog.active) {
                host.playClickSound();
                dialog.active = false;
                boolean visible = actor.isVisible();
                PackageInfo info = null;
                if (visible && (group.getChecked() == null
                        || !group.getChecked().getText().toString().equalsIgnoreCase(dialog.questionParts[1]))) {
                    // Missing or wrong answer: shake the choices and show a hint
                    ExecuteRunnable runnable = new ExecuteRunnable(8, dialog);
                    actor.addAction(Actions.sequence(Actions.moveBy(6.0F, 0.0F, 0.06F, null),
                            Actions.moveBy(-6.0F, 0.0F, 0.06F, null),
                            Actions.moveBy(6.0F, 0.0F, 0.06F, null),
                            Actions.moveBy(-6.0F, 0.0F, 0.06F, null),
                            Actions.moveBy(6.0F, 0.0F, 0.06F, null),
                            Actions.moveBy(-6.0F, 0.0F, 0.06F, null),
                            Actions.moveBy(0.0F, 0.0F, 0.06F, null),
                            Actions.run(runnable)));

                    String key = (group.getChecked() == null) ? "answerFirst" : "wrongAnswer";
                    String message = host.strings.get(dialog.languageId, key);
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

                    String encoded = urlBuilder
                            .append(info.versionName)
                            .append("\n\n")
                            .append(dialog.greeting)
                            .toString()
                            .replace(" ", "%20")
                            .replace("\n", "")
                            .replace(":", "");

                    App.platform.openUrl("https://wa.me/15550100000?text=" + encoded);

                    dialog.closeDialog();
                    dialog.active = true;
                }
            }
        } else {
            // Handle BottomTab
            super.touchUp(event, x, y, pointer, button);
            host.playClickSound();
            BottomTab tab = (BottomTab) target;
            tab.selectedButton.setChecked(true);
            host.statusView.update("");
            System.out.println("ibLargerFont: " + tab.largerFontButton.isChecked());
        }
    }
}
