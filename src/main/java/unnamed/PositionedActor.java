/*
 * Image actor that, after each act step, copies its position into the position counter, truncating
 * both coordinates to ints.
 */
package unnamed;

public final class PositionedActor extends ImageActor {
    public final FrameCounter position = new FrameCounter();

    public PositionedActor(Drawable3 drawable3) {
        super(drawable3);
    }

    @Override
    public final void act(float f) {
        super.act(f);
        this.position.x = (int) getX();
        this.position.y = (int) getY();
    }
}
