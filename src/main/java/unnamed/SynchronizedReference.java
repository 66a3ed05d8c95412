/*
 * Holds one SharedState reference whose getter and setter both lock on this instance, so a read
 * sees the latest completed write made through setValue.
 */
package unnamed;

public final class SynchronizedReference {

    public SharedState value;

    public final synchronized SharedState getValue() {
        return this.value;
    }

    public final synchronized void setValue(SharedState v) {
        this.value = v;
    }
}
