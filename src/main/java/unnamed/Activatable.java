/*
 * Contract for objects that report through isActive() whether they are currently active.
 */
package unnamed;

public interface Activatable {

    boolean isActive();
}
