/*
 * ProxiedService whose behaviour all comes from BaseBinderProxy, given a binder and descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy2 extends BaseBinderProxy implements ProxiedService
{
    public ServiceBinderProxy2(final IBinder binder, final String descriptor) {
        super(binder, descriptor);
    }
}
