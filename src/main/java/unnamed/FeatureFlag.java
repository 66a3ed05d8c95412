/*
 * Abstract base whose subclasses decide whether a feature is enabled.
 */
package unnamed;

public abstract class FeatureFlag {
	public abstract boolean isEnabled();
}
