package unnamed;

public final class ActionSequenceRunnable implements Runnable {
  public final AlphabetScreen screen;

  public ActionSequenceRunnable(AlphabetScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    AlphabetScreen target = this.screen;
    SceneActor actorForRotation = target.firstActor;
    Easings.EasingType2 easing = Easings.standard;
    RotateAction rotate = ActionFactory.rotateTo(90.0F, 0.8F, easing);
    ScaleAction scale = ActionFactory.scaleTo(1.0F, 1.0F, 0.8F, easing);
    float referenceX = target.firstActor.getX();
    actorForRotation.addAction(ActionFactory.parallel(rotate, scale,
        ActionFactory.moveTo(Positions.offsetX(target.firstActor, referenceX, 10.0F), target.firstActor.getY(), 0.8F, easing)));

    target.secondActor.addAction(ActionFactory.parallel(ActionFactory.rotateTo(90.0F, 0.8F, easing),
        ActionFactory.scaleTo(1.0F, 1.0F, 0.8F, easing),
        ActionFactory.moveTo(target.secondActor.getX() - target.secondActor.getWidth() * 2.0F - 20.0F,
            target.secondActor.getY(), 0.8F, easing)));

    target.thirdActor.addAction(ActionFactory.parallel(ActionFactory.rotateTo(90.0F, 0.8F, easing),
        ActionFactory.scaleTo(1.0F, 1.0F, 0.8F, easing),
        ActionFactory.sequence(ActionFactory.moveTo(target.thirdActor.getX() - target.thirdActor.getWidth() * 3.0F - 30.0F,
            target.thirdActor.getY(), 0.8F, easing), ActionFactory.run(new Runnable() {
          @Override
          public final void run() {
            ActionSequenceRunnable.this.screen.actionButton.setDisabled(false);
          }
        }))));
  }
}
