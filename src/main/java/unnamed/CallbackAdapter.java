/*
 * Relays load outcomes to an optional AdLoadCallback. A failure is converted to error info, while
 * a success is reported only when both the callback and the held AdHolder are non-null.
 */
package unnamed;

public final class CallbackAdapter extends LoadCallbackStub {
    public final AdLoadCallback listener;
    public final AdHolder payload;

    public CallbackAdapter(
            AdLoadCallback callback,
            AdHolder holder) {
        this.listener = callback;
        this.payload = holder;
    }

    @Override
    public final void onLoadFailedCode(int i) {
    }

    @Override
    public final void onLoadFailed(ParcelableValue value) {
        AdLoadCallback callback = this.listener;
        if (callback != null) {
            callback.reportFailure(value.toErrorInfo());
        }
    }

    @Override
    public final void onLoaded() {
        AdLoadCallback callback = this.listener;
        if (callback != null) {
            AdHolder holder = this.payload;
            if (holder != null) {
                callback.reportLoaded(holder);
            }
        }
    }
}
