/*
 * Event callback that ignores every value passed to onEventValue.
 */
package unnamed;

public final class NoOpCallback3 extends EventCallbackStub {
    @Override
    public final void onEventValue(ParcelableValue value) {
    }
}
