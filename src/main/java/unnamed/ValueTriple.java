/*
 * Immutable holder for a width, height and scale that are set once in the constructor.
 */
package unnamed;

public final class ValueTriple {
	public final float scale;
	public final int width;
	public final int height;

	public ValueTriple(int width, int height, float scale) {
		this.scale = scale;
		this.width = width;
		this.height = height;
	}
}
