/*
 * Closes two SourceClosers, first then second. The finally block makes the second close run even
 * when the first one throws.
 */
package unnamed;

/**
 * A {@link SourceCloser} that closes two sources in sequence.
 *
 */
public final class ChainedCloseable extends SourceCloser {
    public final SourceCloser first;
    public final SourceCloser second;

    public ChainedCloseable(SourceCloser first, SourceCloser second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void close() {
        SourceCloser closeable = this.second;

        try {
            this.first.close();
        } finally {
            closeable.close();
        }
    }
}
