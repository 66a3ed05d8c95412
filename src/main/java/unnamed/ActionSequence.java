/*
 * Generic interface extending CountedValue that can return a copy of itself and expose its rl
 * context.
 */
package unnamed;

public interface ActionSequence<S> extends CountedValue<S> {
    ActionSequence<S> copy();

    rl getContext();
}
