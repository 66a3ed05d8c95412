/*
 * Wraps a ws1 for the dt1 contract: f and g read values straight from its nested a, h hands the
 * blackboard's r and the inherited b to a stored consumer, and d does nothing.
 */
package unnamed;

public final class ot1 extends dt1 {
    public final ws1 c;

    public ot1(ws1 state, yh1 task) {
        super(3, task);
        this.c = state;
    }

    @Override
    public final boolean f(is1 blackboard) {
        return this.c.a.c;
    }

    @Override
    public final xy[] g(is1 blackboard) {
        return this.c.a.b;
    }

    @Override
    public final void h(is1 blackboard) {
        this.c.a.d.a.accept(blackboard.r, this.b);
        ul0.a fittedShape = this.c.a.a.c;
        // The state is only put into the blackboard's v map when a shape is present to act as its
        // key.
        if (fittedShape != null) {
            blackboard.v.put(fittedShape, this.c);
        }
    }

    @Override
    public final void d(wr1 target, boolean dontFill) {
    }
}
