package unnamed;

public final class ButtonTouchListener2 extends TouchListener {
    public final SoundEffectController soundEffect;
    public final ExtraStuffScreen gameState;

    public ButtonTouchListener2(SoundEffectController soundEffectController, ExtraStuffScreen extraStuffScreen) {
        this.soundEffect = soundEffectController;
        this.gameState = extraStuffScreen;
    }

    @Override
    public final void touchUp(InputEvent inputEvent, float x, float y, int pointer, int button) {
        SoundEffectController soundEffect = this.soundEffect;
        GameButton target = soundEffect.target;
        super.touchUp(inputEvent, x, y, pointer, button);
        ExtraStuffScreen gameState = this.gameState;
        // Ignored once disposed or while already playing, so the branch at the next check always
        // sets playState to 1.
        if (gameState.disposed || gameState.playState == 1) {
            return;
        }
        target.setOrigin(1);
        // Taps get a quick shrink to 95% and a 0.3 second ease back to full size, scaled around
        // the center.
        target.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1.0f, 1.0f, 0.3f, Easing.EASE_IN_OUT)));
        if (gameState.playState == 1) {
            gameState.playState = 0;
        } else {
            gameState.playState = 1;
            gameState.playButton.setDisabled(false);
        }
        // enabled is cleared before play is called.
        soundEffect.enabled = false;
        soundEffect.play();
    }

}
