/*
 * Event callback whose onEvent ignores every event.
 */
package unnamed;

public final class NoOpCallback2 extends EventCallback {
    @Override
    public final void onEvent() {
    }
}
