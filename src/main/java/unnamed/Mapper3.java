/*
 * Declares a mapping from an input and a ResumeHandle to an untyped result, on top of ValueStream.
 */
package unnamed;

public interface Mapper3<T> extends ValueStream<T> {
    Object apply(final Object input, final ResumeHandle options);
}
