/*
 * Factory that derives a value from a single source object according to kind. Kind 0 wraps the
 * Throttle's current snapshot in a new SnapshotWrapper, and 1 returns the source cast to
 * ProvidedValue. Kind 2 returns the SetProvider's network field, and any other kind returns the
 * path "drgd/pcam.jar.d" under a base directory supplied by an OptionalProvider.
 */
package unnamed;

import java.io.File;

public final class SwitchProvider implements Factory {
    public final int kind;
    public final Object source;

    public SwitchProvider(int kind, Object object) {
        this.kind = kind;
        this.source = object;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object val = this.source;
        switch (kind) {
            case 0: {
                ConfigSnapshot vb = ((Throttle) val).getSnapshot();
                SnapshotWrapper network = new SnapshotWrapper(vb);
                return network;
            }
            case 1: {
                return (ProvidedValue) val;
            }
            case 2: {
                return ((SetProvider) val).network;
            }
            default: {
                // A new File object is built on each call, and no directory is created or checked
                // here.
                File base = (File) ((OptionalProvider) val).get();
                File drgd = new File(base, "drgd");
                File pcamJarD = new File(drgd, "pcam.jar.d");
                return pcamJarD;
            }
        }
    }
}
