/*
 * Plain mutable holder with no logic: three ServiceRequester fields, a CallbackTask, a
 * ServiceConfig and a Context.
 */
package unnamed;

import android.content.Context;

public final class ServiceHolder {
    public ServiceRequester firstRequester;
    public CallbackTask storage;
    public ServiceRequester secondRequester;
    public ServiceRequester thirdRequester;
    public ServiceConfig config;
    public Context context;
}
