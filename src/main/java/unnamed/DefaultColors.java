/*
 * Constructing it builds two Color instances with every component 1.0 and holds no state.
 */
package unnamed;

public final class DefaultColors {
	public DefaultColors() {
		new Color(1.0F, 1.0F, 1.0F, 1.0F);
		new Color(1.0F, 1.0F, 1.0F, 1.0F);
	}
}
