/*
 * Supplies a ProviderHandle on request; implementations decide how to obtain it.
 */
package unnamed;

public interface ProviderSource {
	ProviderHandle getProvider();
}
