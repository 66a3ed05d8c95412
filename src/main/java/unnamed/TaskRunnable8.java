/*
 * A Runnable that performs one of several tasks chosen by kind, with three untyped arguments whose
 * meaning depends on that kind. Kind 0 loads an ad request. Kind 1 delivers a network result or
 * error and then finishes or marks the request. Kind 2 serves a cached signal or queues the
 * caller, separately for each third-party cookie setting. Any other kind, including the 3 set by
 * the typed constructor, fetches the app instance id subject to analytics consent and hands the
 * outcome to a dispatcher in every case.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TaskRunnable8 implements Runnable {
    /**
     * Selects the branch in run; any value other than 0, 1 or 2 takes the app-instance-id branch.
     */
    public final int kind;
    /**
     * run casts the arguments according to kind, so arguments that do not match the chosen kind
     * throw ClassCastException.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Sets kind 3 and stores the arguments in the positions the default branch reads: appInfo,
     * then callback, then connector.
     */
    public TaskRunnable8(ServiceConnector connector, AppInfo appInfo, IdCallback callback) {
        this.kind = 3;
        this.arg1 = appInfo;
        this.arg2 = callback;
        this.arg3 = connector;
    }

    public TaskRunnable8(int kind, Object arg1, Object arg2, Object arg3) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                AdLoadOwner a = (AdLoadOwner) this.arg2;
                AdLoadRequest request = (AdLoadRequest) this.arg3;
                // A fresh AdLoadTask is built on each run from the Context and the owner's config.
                new AdLoadTask((Context) this.arg1, a.config).load(request);
                return;
            case 1:
                NetworkRequest b = (NetworkRequest) this.arg1;
                // The request is marked delivered before its result or error is passed on.
                b.markDelivered();
                RequestResult c = (RequestResult) this.arg2;
                Object d = this.arg3;

                RequestError error = c.error;
                if (error == null) {
                    b.deliverResult(c.result);
                } else {
                    ErrorCallback callback;

                    // The error callback is read while holding the request's lock.
                    synchronized (b.lock) {
                        callback = b.errorCallback;
                    }
                    callback.onError(error);
                }

                // An intermediate response only adds a marker and leaves the request open; a final
                // response finishes it with "done".
                if (c.intermediate) {
                    b.addMarker("intermediate-response");
                } else {
                    b.finish("done");
                }

                // arg3 is an optional follow-up Runnable that runs after delivery; null skips it.
                Runnable runnable = (Runnable) d;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 2:
                SignalCache key = (SignalCache) this.arg1;
                Object target = this.arg2;
                Pair pair = (Pair) this.arg3;
                boolean accepted = false;
                // Only a WebView target can report third-party cookies as accepted; any other
                // target, or a missing CookieManager, counts as false.
                if (target instanceof WebView) {
                    CookieManager manager = AppGlobals.current.webViewSupport.getCookieManager();
                    if (manager != null) {
                        accepted = manager.acceptThirdPartyCookies((WebView) target);
                    }
                }
                Boolean thirdParty = accepted;
                // Both cached and pending are keyed by this Boolean, so the two cookie modes never
                // share entries.
                CachedSignal cached = (CachedSignal) key.cached.get(thirdParty);
                if (null != cached) {
                    long now = System.currentTimeMillis();
                    // A cached signal is used only while expiresAt is still in the future: with
                    // expiresAt 1000, a now of 999 delivers it, and a now of 1000 queues the pair
                    // instead.
                    if (cached.expiresAt > now) {
                        key.deliver(cached, pair, true);
                        return;
                    }
                }

                // Otherwise the pair waits in its key's list. The list is created on first use,
                // and duplicate pairs are kept.
                HashMap pendingMap = key.pending;
                List list = (List) pendingMap.get(thirdParty);
                if (list == null) {
                    list = new ArrayList();
                    pendingMap.put(thirdParty, list);
                }

                list.add(pair);
                return;
            default:
                IdCallback idCallback = (IdCallback) this.arg2;
                ServiceConnector connector = (ServiceConnector) this.arg3;
                AppContext context = connector.context;
                String appInstanceId = null;

                // The callback always receives the id, also when fetching it failed.
                try {
                    StoredSettings settings = context.settings;
                    ServiceLogger logger = context.logger;
                    AppContext.requireComponent(settings);
                    // Without analytics storage consent, the stored id is cleared in both
                    // eventLogger and instanceIdPref, and the callback receives null.
                    if (!settings.consent().isGranted(ConsentSetting.ANALYTICS_STORAGE)) {
                        AppContext.requireLogger(logger);
                        logger.debugLog.log("Analytics storage consent denied; will not get app instance id");
                        EventLogger eventLogger = context.eventLogger;
                        AppContext.requireService(eventLogger);
                        eventLogger.appInstanceId.set((String) null);
                        AppContext.requireComponent(settings);
                        settings.instanceIdPref.set((String) null);
                    } else {
                        ConsentServiceClient service = connector.service;
                        // With no service, the id stays null and only an error is logged.
                        if (service == null) {
                            AppContext.requireLogger(logger);
                            logger.errorLog.log("Failed to get app instance id");
                        } else {
                            appInstanceId = service.fetchAppInstanceId((AppInfo) this.arg1);
                            // A null fetched id leaves the stored values as they were, but
                            // markActive still runs.
                            if (appInstanceId != null) {
                                EventLogger eventLogger = context.eventLogger;
                                AppContext.requireService(eventLogger);
                                eventLogger.appInstanceId.set(appInstanceId);
                                AppContext.requireComponent(settings);
                                settings.instanceIdPref.set(appInstanceId);
                            }

                            connector.markActive();
                        }
                    }
                } catch (RemoteException e) {
                    // A RemoteException from the fetch stops the assignment, so the callback
                    // receives null.
                    ServiceLogger logger = context.logger;
                    AppContext.requireLogger(logger);
                    logger.errorLog.logError(e, "Failed to get app instance id");
                } finally {
                    IdDispatcher dispatcher = context.dispatcher;
                    AppContext.requireComponent(dispatcher);
                    dispatcher.sendResult(appInstanceId, idCallback);
                }
                return;
        }
    }
}
