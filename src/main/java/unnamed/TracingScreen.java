package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

/**
 * A tracing screen (no file of the tree holds it; only TaskRunnable2's case 5, which no code
 * creates, names it): only the members that case reads.
 */
public class TracingScreen {
    public final ShapeTracer tracer = new ShapeTracer();
    public final Array<TracePoint> points = new Array<>();
    /**
     * A copy of white, so changing the stroke colour leaves the Color.WHITE constant untouched.
     */
    public final Color strokeColor = new Color(Color.WHITE);
}
