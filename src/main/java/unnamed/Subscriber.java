/*
 * Contract for adding and removing listeners that receive StateSnapshot values.
 */
package unnamed;

public interface Subscriber {
    void subscribe(ValueListener<StateSnapshot> valueListener);

    void unsubscribe(ValueListener<StateSnapshot> valueListener);
}
