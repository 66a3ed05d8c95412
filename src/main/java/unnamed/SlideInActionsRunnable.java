/*
 * Starts three parallel tweens, one for the heading and one for each panel. Each lasts 0.8 seconds
 * with the default easing, turns a further 90 degrees, scales to 1 and moves along x while keeping
 * its current y.
 */
package unnamed;

// Rotates, rescales and moves the heading and both panels, then re-enables the next button.
public final class SlideInActionsRunnable implements Runnable {
    public final SyllableReaderScreen owner;

    public SlideInActionsRunnable(SyllableReaderScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TweenAction fadeOutHeading = ActionFactory.rotateBy(90.0f, 0.8f, Easing.DEFAULT);
        ScaleAction scaleUpHeading = ActionFactory.scaleTo(1.0f, 1.0f, 0.8f, Easing.DEFAULT);

        SceneActor heading = owner.heading;
        float targetX = DelayedPosition.shiftedX(owner.heading, owner.heading.getX(), 10.0f);
        TweenAction moveLeft = ActionFactory.moveTo(targetX, owner.heading.getY(), 0.8f, Easing.DEFAULT);

        heading.addAction(ActionFactory.parallel(fadeOutHeading, scaleUpHeading, moveLeft));

        TweenAction fadeOutFirst = ActionFactory.rotateBy(90.0f, 0.8f, Easing.DEFAULT);
        ScaleAction scaleUpFirst = ActionFactory.scaleTo(1.0f, 1.0f, 0.8f, Easing.DEFAULT);
        // The first panel moves left by two widths plus 20; at x 500 with width 100, the target is
        // 500 - 200 - 20 = 280.
        float firstTargetX = owner.firstPanel.getX() - (owner.firstPanel.getWidth() * 2.0f) - 20.0f;
        TweenAction moveFirst = ActionFactory.moveTo(firstTargetX, owner.firstPanel.getY(), 0.8f, Easing.DEFAULT);
        owner.firstPanel.addAction(ActionFactory.parallel(fadeOutFirst, scaleUpFirst, moveFirst));

        TweenAction fadeOutSecond = ActionFactory.rotateBy(90.0f, 0.8f, Easing.DEFAULT);
        ScaleAction scaleUpSecond = ActionFactory.scaleTo(1.0f, 1.0f, 0.8f, Easing.DEFAULT);
        // Three widths plus 30: at x 500 with width 100, the target is 170.
        float secondTargetX = owner.secondPanel.getX() - (owner.secondPanel.getWidth() * 3.0f) - 30.0f;
        TweenAction moveSecond = ActionFactory.moveTo(secondTargetX, owner.secondPanel.getY(), 0.8f, Easing.DEFAULT);
        // The button is enabled again only after the second panel's move ends, because the run
        // action follows that move in a sequence; rotation and scaling run alongside the sequence.
        TweenAction lastAction = ActionFactory.sequence(moveSecond, ActionFactory.run(new Runnable() {
            @Override
            public final void run() {
                owner.nextButton.setDisabled(false);
            }
        }));

        owner.secondPanel.addAction(ActionFactory.parallel(fadeOutSecond, scaleUpSecond, lastAction));
    }
}
