/*
 * Runnable that fetches user properties from the owner's consent service into a shared
 * AtomicReference and wakes one thread waiting on that reference. With no service, or on a
 * RemoteException, it logs an error and stores an empty list.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetcher implements Runnable {
    public final AtomicReference result;
    public final String appId;
    public final String originName;
    public final UserPropertyFilter filter;
    public final boolean includeInternal;
    public final ConsentSyncTask owner;

    public UserPropertiesFetcher(ConsentSyncTask owner, AtomicReference result, String appId, String originName, UserPropertyFilter filter, boolean includeInternal) {
        this.result = result;
        this.appId = appId;
        this.originName = originName;
        this.filter = filter;
        this.includeInternal = includeInternal;
        this.owner = owner;
    }

    @Override
    public void run() {
        String name = null;
        // Holding the lock on result makes notify legal; a thread waiting on result resumes only
        // after this block exits.
        synchronized (this.result) {
            try {
                try {
                    ConsentServiceClient consentService = this.owner.consentService;
                    if (consentService != null) {
                        // name is null here, so isEmpty is true and the filtered query runs.
                        if (TextUtils.isEmpty(name)) {
                            this.result.set(consentService.getUserPropertiesFiltered(this.appId, this.originName, this.includeInternal, this.filter));
                        } else {
                            AtomicReference target = this.result;
                            String appId = this.appId;
                            String originName = this.originName;
                            boolean includeInternal = this.includeInternal;
                            target.set(consentService.getUserProperties(null, appId, originName, includeInternal));
                        }
                        // Runs after the result is stored, still under the lock.
                        this.owner.syncConsent();
                    } else {
                        ServiceLogger serviceLogger = this.owner.appContext.serviceLogger;
                        AppContext.requireNonNull(serviceLogger);
                        serviceLogger.logger.error("(legacy) Failed to get user properties; not connected to service", null, this.appId, this.originName);
                        this.result.set(Collections.emptyList());
                    }
                } catch (RemoteException e) {
                    ServiceLogger serviceLogger = this.owner.appContext.serviceLogger;
                    AppContext.requireNonNull(serviceLogger);
                    serviceLogger.logger.error("(legacy) Failed to get user properties; remote exception", null, this.appId, e);
                    this.result.set(Collections.emptyList());
                }
                // One notify wakes a single waiting thread.
                this.result.notify();
            } catch (Throwable th) {
                // Notify also on any unexpected throwable, then rethrow, so a waiter is not left
                // blocked.
                this.result.notify();
                throw th;
            }
        }
    }
}
