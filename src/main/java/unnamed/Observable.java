/*
 * Contract for an object that observes another Observable through observe().
 */
package unnamed;

public interface Observable {
    void observe(Observable observable);
}
