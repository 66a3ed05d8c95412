/*
 * Flow operator whose input and output element types are the same, adding no transformation of its
 * own.
 */
package unnamed;

public final class IdentityFactory<T> extends FlowOperator<T, T> {
    @Override
    public final BufferedFlow<T> duplicate(ExecutionContext context, int capacity, OverflowPolicy overflow) {
        // A copy keeps the same upstream but takes the new execution context, buffer capacity and
        // overflow policy.
        return new IdentityFactory<>(upstream, context, capacity, overflow);
    }

    public IdentityFactory(FlowSource upstream, ExecutionContext context, int capacity, OverflowPolicy overflow) {
        super(upstream, context, capacity, overflow);
    }
}
