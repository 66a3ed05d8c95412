package unnamed;

public final class AnimationStepRunnable implements Runnable {
    public final SyllableScreen animator;

    public AnimationStepRunnable(final SyllableScreen animator) {
      this.animator = animator;
    }

    @Override
    public void run() {
        final SyllableScreen screen = this.animator;
        final LabelActor label = screen.syllableLabels[screen.attempts];
        final SceneAction start = ActionFactory.begin(screen.currentScale);
        final TintColor tileColor = screen.tileColorAt(screen.attempts);
        final Easing.Curve curve = Easing.standard;
        label.addAction(ActionFactory.sequence(start, ActionFactory.parallel(
                ActionFactory.colorTo(tileColor, 0.4F, curve),
                ActionFactory.scaleTo(1.0F, 1.0F, 0.4F, curve),
                ActionFactory.moveToY(screen.tileY, 0.4F, curve))));
        screen.attempts += 4;
        screen.animateNextTileD();
    }
}
