/*
 * Holds a pz sink and a replaceable fz delegate. The delegate starts as the shared NO_OP reporter,
 * whose a and c do nothing and whose b returns null.
 */
package unnamed;

public final class ReporterHolder {
    public final pz sink;
    /**
     * Starts as NO_OP, so calls through the delegate need no null check until something assigns a
     * different value.
     */
    public fz delegate = NO_OP;

    public static final class NoOpReporter implements fz {
        @Override
        public final void a() {
        }

        @Override
        public final String b() {
            return null;
        }

        @Override
        public final void c(String name, long value) {
        }
    }

    public static final NoOpReporter NO_OP = new NoOpReporter();

    public ReporterHolder(pz sink) {
        this.sink = sink;
    }
}
