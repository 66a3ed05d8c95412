/*
 * Mutable record pairing a name with a short array and a separate length count.
 */
package unnamed;

public final class ShortArrayRecord {

    public String name;
    public short[] data;
    public int length;

}
