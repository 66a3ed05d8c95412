/*
 * Single-method interface reporting whether something is enabled.
 */
package unnamed;

public interface Enabled {
    boolean isEnabled();
}
