/*
 * Turns a touch on the screen's action button into a press animation followed by navigation.
 */
package unnamed;

public final class ScaleOnTouchListener extends TouchListener
{
    public final FunPaintScreen screen;

    public ScaleOnTouchListener(final FunPaintScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(final PointerEvent inputEvent, final float n, final float n2, final int n3, final int n4) {
        // A disabled button or a busy screen skips the sound, the animation and the navigation.
        // Every path still returns the superclass result.
        if (this.screen.actionButton.isDisabled()) {
            return super.touchDown(inputEvent, n, n2, n3, n4);
        }
        if (this.screen.busy) {
            return super.touchDown(inputEvent, n, n2, n3, n4);
        }
        if (this.screen.clickSound != null) {
            this.screen.clickSound.play();
        }
        // Snaps to 95% scale and springs back to full size over 0.2 s, then calls
        // navigator.goTo(0), so navigation waits until the animation ends.
        this.screen.actionButton.addAction(ActionFactory.sequence(ActionFactory.scaleInstantly(0.95f, 0.95f), ActionFactory.scaleTo(1.0f, 1.0f, 0.2f, Easings.springy), ActionFactory.run(new Runnable() {
            @Override
            public final void run() {
                ScaleOnTouchListener.this.screen.navigator.goTo(0);
            }
        })));
        return super.touchDown(inputEvent, n, n2, n3, n4);
    }
}
