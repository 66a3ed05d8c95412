/*
 * Immutable int count, copied once from a CountSource or passed directly.
 */
package unnamed;

public final class IntHolder {
    public final int count;

    public IntHolder(CountSource source) {
        this.count = source.count;
    }

    public IntHolder(int count) {
        this.count = count;
    }
}
