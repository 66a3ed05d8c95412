/*
 * Pairs a string value with a count. The two static keys are 0 and 1 written in base 36, which
 * gives the strings "0" and "1".
 */
package unnamed;

public final class ValueEntry {
    public static final String zeroKey;
    public static final String oneKey;
    public final String value;
    public final int count;

    static {
        String base = ClassTagHolder.tag;
        zeroKey = Integer.toString(0, 36);
        oneKey = Integer.toString(1, 36);
    }

    public ValueEntry(String v, int c) {
        value = v;
        count = c;
    }
}
