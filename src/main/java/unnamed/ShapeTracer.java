package unnamed;

import com.badlogic.gdx.graphics.Color;

/**
 * The shape tracer of a tracing screen (no file of the tree holds it; only TaskRunnable2's case 5,
 * which no code creates, names it): keeps the corners and colour it is given.
 */
public class ShapeTracer {
    public float[][] corners;
    public final Color color = new Color();

    public void setCorners(float[][] corners, Color color) {
        this.corners = corners;
        // The colour's values are copied into the tracer's own Color, so later changes to the
        // caller's Color do not reach it. The corners array is kept by reference.
        this.color.set(color);
    }
}
