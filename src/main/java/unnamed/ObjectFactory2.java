/*
 * Factory that builds a fresh object chosen by kind: kind 0 gives an empty ArrayDeque, kind 1
 * gives a TimingEvent named "t_load_as" with the preloaded loader type, and any other kind gives a
 * StateHolder.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ObjectFactory2 implements Factory {
    // Selects which object create() builds.
    public final int kind;

    public ObjectFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 0:
                return new ArrayDeque<>();
            case 1:
                return new TimingEvent("t_load_as", LoaderType.PRELOADED_LOADER);
            default:
                return new StateHolder();
        }
    }
}
