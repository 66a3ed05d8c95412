/*
 * Future that holds its value from construction and completes with it only when deliverValue is
 * called.
 */
package unnamed;

public final class PresetValueFuture extends SettableListenableFuture {
    public final Object value;

    public PresetValueFuture(Object obj) {
        this.value = obj;
    }

    public final void deliverValue() {
        set(this.value);
    }
}
