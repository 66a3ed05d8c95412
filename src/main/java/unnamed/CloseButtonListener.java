package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The close button of a dialog: the click plays and the dialog closes. Used by FamilyTreeDialog,
 * MathQuizDialog (feedback dialog), MathQuizDialog2 (rate dialog) and the math menu's message
 * panel (SparklingStarMenuScreen), which slides the panel out instead.
 */
public final class CloseButtonListener extends ClickListener {
    /**
     * Each public constructor sets exactly one of dialog, quizDialog, rateDialog and screen, and
     * clicked picks its branch by which one is set.
     */
    public final FamilyTreeDialog dialog;
    private final MathQuizDialog quizDialog;
    private final MathQuizDialog2 rateDialog;
    private final SparklingStarMenuScreen screen;
    private final MainScreen game;

    public CloseButtonListener(FamilyTreeDialog dialog) {
        this(dialog, null, null, null, dialog.mainScreen);
    }

    /**
     * kind is accepted but not kept.
     */
    public CloseButtonListener(MathQuizDialog dialog, MainScreen game, int kind) {
        this(null, dialog, null, null, game);
    }

    public CloseButtonListener(MathQuizDialog2 dialog, MainScreen game) {
        this(null, null, dialog, null, game);
    }

    public CloseButtonListener(SparklingStarMenuScreen screen) {
        // game is null on this path, so clicked must take the screen branch before playClickSound.
        this(null, null, null, screen, null);
    }

    private CloseButtonListener(FamilyTreeDialog dialog, MathQuizDialog quizDialog, MathQuizDialog2 rateDialog,
            SparklingStarMenuScreen screen, MainScreen game) {
        this.dialog = dialog;
        this.quizDialog = quizDialog;
        this.rateDialog = rateDialog;
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // This is tested first because game is null for the menu panel.
        if (screen != null) {
            closeMessagePanel();
            return;
        }
        game.playClickSound();
        if (dialog != null) {
            dialog.closeDialog();
        } else if (quizDialog != null) {
            quizDialog.closeDialog();
        } else {
            rateDialog.closeDialog();
        }
    }

    /** Math menu: the panel slides above the screen, the flash fades; TaskRunnable 5 re-enables touch. */
    private void closeMessagePanel() {
        final SparklingStarMenuScreen s = screen;
        // Clearing the flag at once makes taps during the close animation, including a second
        // close tap, do nothing.
        if (!s.touchEnabled) return;
        s.touchEnabled = false;
        s.clickSound.play();
        // The button squashes, then bounces back for 0.8 s. Only after that does the panel begin
        // to slide.
        s.closeButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f),
                Actions.scaleTo(1f, 1f, 0.8f, Interpolation.bounceOut),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        s.messagePanel.addAction(Actions.sequence(
                                Actions.moveTo(s.messagePanel.getX(), s.screenHeight + 10f, 0.8f, Interpolation.swingOut),
                                Actions.run(new TaskRunnable(5, s))));
                        // The flash waits 1.3 s, fades for 0.8 s, then shrinks to size zero.
                        s.flashSprite.addAction(Actions.sequence(Actions.delay(1.3f),
                                Actions.alpha(0f, 0.8f, Interpolation.swing), Actions.sizeTo(0f, 0f)));
                    }
                })));
    }
}
