package unnamed;

/**
 * Close button listener for a MessageDialog; presses are ignored while the button is disabled.
 */
public final class DialogCloseListener extends TouchListener {

    public final MessageDialog dialog;
    public final MainScreen game;

    public DialogCloseListener(MessageDialog dialog, MainScreen game) {
        this.dialog = dialog;
        this.game = game;
    }

    @Override
    public final boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
        if (!dialog.closeButton.isDisabled()) {
            // Darkens the button to 90% color as pressed feedback.
            dialog.closeButton.setColor(MainScreen.fontFactory.scaleColor(RgbaColor.NORMAL, .9F));
        }
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(TouchEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);

        if (dialog.closeButton.isDisabled()) {
            return;
        }

        game.playClickSound();
        // Restores the normal color after release.
        dialog.closeButton.setColor(RgbaColor.NORMAL);

        App.instance.log("IAB", "closeDialog() messageDialog.java");
        // 1 centers the origin
        dialog.setOrigin(1);
        dialog.backdrop.addAction(ActionFactory.sequence(ActionFactory.delay(0.2F), ActionFactory.fadeTo(0F, 0.6F, Easing.close)));
        // The panel shrinks to 0.8, snaps to zero, waits 0.5s, then runs the dispatch step. The
        // total time exceeds the backdrop's 0.8s fade.
        dialog.panel.addAction(ActionFactory.sequence( ActionFactory.scaleTo(0.8F, 0.8F, 0.35F, Easing.shrink), ActionFactory.scaleTo(0F, 0F, 0F, Easing.close),
                ActionFactory.delay(0.5F), ActionFactory.run(new DispatchRunnable2(6, dialog))));

    }


}
