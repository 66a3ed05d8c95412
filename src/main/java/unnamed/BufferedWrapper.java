/*
 * Final subclass that passes its WrappedSource straight to SourceWrapperBase and adds nothing
 * else.
 */
package unnamed;

public final class BufferedWrapper extends SourceWrapperBase {
    public BufferedWrapper(final WrappedSource wrapper) {
        super(wrapper);
    }
}
