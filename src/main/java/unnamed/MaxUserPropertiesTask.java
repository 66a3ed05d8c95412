/*
 * Background task that calls getMaxUserProperties on the service held by serviceHolder for appId,
 * with the answer going to callback. When the base task reports a null result instead, the
 * callback receives null.
 */
package unnamed;

import j$.util.Objects;

public final class MaxUserPropertiesTask extends BaseTask {
    public final String appId;
    public final UserPropertiesCallback callback;
    public final ServiceHolder serviceHolder;

    public MaxUserPropertiesTask(ServiceHolder serviceHolder, String id, UserPropertiesCallback callback) {
        super(serviceHolder, true);
        this.appId = id;
        this.callback = callback;
        Objects.requireNonNull(serviceHolder);
        this.serviceHolder = serviceHolder;
    }

    @Override
    public final void executeInBackground() {
        MeasurementService service = this.serviceHolder.service;
        Guards.checkNotNull(service);
        service.getMaxUserProperties(this.appId, this.callback);
    }

    @Override
    public final void reportNullResult() {
        this.callback.onResult(null);
    }
}
