/*
 * Source of an enabled flag, a StatusSnapshot and a count.
 */
package unnamed;

public interface StatusSource {
    boolean isEnabled();

    StatusSnapshot getSnapshot();

    int getCount();
}
