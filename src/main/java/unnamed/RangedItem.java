/*
 * Final NamedRange built from a string and two ints, adding nothing of its own.
 */
package unnamed;

public final class RangedItem extends NamedRange {
    public RangedItem(String str, int i, int i2) {
        super(str, i, i2);
    }
}
