/*
 * An encoder interface that fixes the EncoderBase context type to EncoderContext.
 */
package unnamed;

public interface Encoder<T> extends EncoderBase<T, EncoderContext> {}
