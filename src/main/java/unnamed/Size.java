/*
 * Mutable width and height pair; both fields start at 0.
 */
package unnamed;

public final class Size {
    public int width;
    public int height;
}
