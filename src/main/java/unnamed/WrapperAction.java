/*
 * Action that runs step with its pool cleared and forwards restart, actor and target changes to
 * the wrapped delegate before applying them to itself.
 */
package unnamed;

/**
 * Base class for actions that wrap another action.
 */
public abstract class WrapperAction extends Action {
    public Action delegate;

    public final boolean act(float delta) {
        Pool pool = getPool();
        // The pool is cleared for the duration of step and restored in finally, even if step
        // throws.
        setPool(null);
        try {
            return step(delta);
        } finally {
            setPool(pool);
        }
    }

    public abstract boolean step(float f);

    public final void reset() {
        super.reset();
        // The delegate link is dropped after the base reset.
        delegate = null;
    }

    public void restart() {
        if (delegate != null) {
            delegate.restart();
        }
    }

    public final void setActor(Actor actor) {
        if (delegate != null) {
            delegate.setActor(actor);
        }
        super.setActor(actor);
    }

    public void setTarget(Actor actor) {
        if (delegate != null) {
            delegate.setTarget(actor);
        }
        super.setTarget(actor);
    }

    public final String toString() {
        StringBuilder append = new StringBuilder().append(super.toString());
        String str = "";
        // Appends the delegate in parentheses, or nothing when there is none.
        return append.append(delegate == null ? str : "(" + ((Object) delegate) + ")").toString();
    }
}
