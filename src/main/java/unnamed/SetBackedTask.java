/*
 * Wraps a Set through the Consumer superclass, and each execute call dispatches Events.FIRED
 * through it.
 */
package unnamed;

import java.util.Set;

public final class SetBackedTask extends Consumer implements TaskInterface {

    @Override
    public final void execute() {
        super.dispatch(Events.FIRED);
    }

    public SetBackedTask(Set impl) {
        super(impl);
    }

}
