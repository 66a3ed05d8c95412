/*
 * Runs one of three jobs chosen by kind. Kind 0 loads a work spec by id and, if it needs tracking,
 * adds it to a tracker. Kind 1 hands a purchase and listener to a static billing-client call. Any
 * other kind sends an analytics event through a per-app engine, then to the analytics service. The
 * three Object fields hold different types for each kind and are cast in run, so the constructor
 * arguments must match the kind.
 */
package unnamed;

import android.text.TextUtils;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class DispatchTask implements Runnable {
    public final Object target;
    public final Object source;
    public final int kind;

    /**
     * Fixes kind at 1, so run takes the consume-listener branch.
     */
    public DispatchTask(com.android.billingclient.api.g target, PurchaseInfo source, ConsumeListener data) {
        this.kind = 1;
        this.target = target;
        this.source = source;
        this.data = data;
    }

    /**
     * The parameters come in the order kind, data, target, source, which differs from the order of
     * the fields.
     */
    public DispatchTask(int kind, Object data, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.data = data;
    }

    /**
     * Holds the tracker for kind 0, the listener for kind 1, and the service holder for the
     * default branch.
     */
    public final Object data;

    @Override
    public void run() {
        switch (kind) {
            case 0: { // cacheWorkSpec
                SpecDao dao = ((WorkDatabase) target).n();
                String workSpecId = (String) source;
                Tag spec = ((SpecDaoImpl) dao).getSpec(workSpecId);
                // An id with no stored spec is ignored, and so is a spec that does not need
                // tracking.
                if (spec != null && spec.needsTracking()) {
                    SpecTracker manager = (SpecTracker) data;
                    // After each add the constraint tracker receives the whole tracked list, under
                    // the same lock that guards the map and the list.
                    synchronized (manager.lock) {
                        manager.specsById.put((String) source, spec);
                        manager.trackedSpecs.add(spec);
                        manager.constraintTracker.replace(manager.trackedSpecs);
                    }
                }
                break;
            }
            case 1: { // ConsumeListener callback
                com.android.billingclient.api.g.I((com.android.billingclient.api.g) target, (PurchaseInfo) source, (ConsumeListener) data);
                break;
            }
            default: { // processEvent
                AnalyticsEvent originalEvent = (AnalyticsEvent) target;
                AppMetadata appInfo = (AppMetadata) source;
                ServiceHolder svc = (ServiceHolder) data;
                
                AnalyticsEvent filteredEvent = originalEvent;
                // A campaign event whose _cis value is one of the two referrer sources is renamed
                // to _cmpx and keeps its params, origin, timestamp and extra. Every other event
                // passes through unchanged.
                if ("_cmp".equals(originalEvent.name)) {
                    EventParams eventParams = originalEvent.params;
                    if (eventParams != null && eventParams.bundle.size() != 0) {
                        String campaignSource = eventParams.bundle.getString("_cis");
                        if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                            svc.service.logger().verbose.log(originalEvent.toString(), "Event has been filtered ");
                            filteredEvent = new AnalyticsEvent("_cmpx", eventParams, originalEvent.origin, originalEvent.timestamp, originalEvent.extra);
                        }
                    }
                }
                
                EventEngine engine = null;
                AnalyticsService service = svc.service;
                Storage storage = service.storage;
                AnalyticsService.checkInitialized(storage);
                String appId = appInfo.packageName;
                // An empty package name skips the engine lookup and leaves engine null, so the
                // event goes straight to the service.
                if (!TextUtils.isEmpty(appId)) {
                    EngineCache cache = storage.engineCache;
                    cache.getClass();
                    appId.getClass();
                    ParcelFieldWriter cacheLock = cache.lock;
                    Object cached;
                    // The lookup and the hit and miss counters share the cache lock.
                    synchronized (cacheLock) {
                        cached = cache.store.map.get(appId);
                        if (cached != null) {
                            cache.hitCount++;
                        } else {
                            cache.missCount++;
                        }
                    }
                    if (cached != null) {
                        engine = (EventEngine) cached;
                    } else {
                        // Created outside the lock; an entry stored meanwhile wins
                        Object newEngine = cache.create(appId);
                        // A null result from create leaves engine null, which leads to the plain
                        // handleEvent path.
                        if (newEngine != null) {
                            Object prev;
                            synchronized (cache.lock) {
                                // The put is done first and undone if needed. If another thread
                                // stored an engine first, that entry is put back and used, and the
                                // new engine is dropped. Only a fresh insert counts as a creation
                                // and triggers trim.
                                prev = cache.store.map.put(appId, newEngine);
                                if (prev != null) {
                                    cache.store.map.put(appId, prev);
                                } else {
                                    cache.createCount++;
                                    Placeholder unused = Placeholder.INSTANCE;
                                }
                            }
                            if (prev == null) {
                                cache.trim();
                                engine = (EventEngine) newEngine;
                            } else {
                                engine = (EventEngine) prev;
                            }
                        }
                    }
                }
                
                if (engine != null) {
                    boolean processed = false;
                    try {
                        AnalyticsService.checkInitialized(service.utils);
                        // Params come from a copy of the bundle. The event name is mapped through
                        // the name table, and the raw name is used when the table has no entry.
                        HashMap params = EventConverter.toMap(filteredEvent.params.copyBundle(), true);
                        String eventName = filteredEvent.name;
                        String action = NameMapper.lookup(eventName, EventNameTable.KEYS, EventNameTable.VALUES);
                        if (action == null) {
                            action = eventName;
                        }
                        EngineEvent eesEvent = new EngineEvent(action, filteredEvent.timestamp, params);
                        processed = engine.process(eesEvent);
                    } catch (EngineException e) {
                        svc.service.logger().error.logBoth(appInfo.appId, filteredEvent.name, "EES error. appId, eventName");
                    }
                    
                    if (processed) {
                        EngineState result = engine.result;
                        // If the engine changed the event, the edited version is handled in its
                        // place. Otherwise the filtered event is handled as it is.
                        if (!((EngineEvent) result.current).equals((EngineEvent) result.original)) {
                            svc.service.logger().debug.log(filteredEvent.name, "EES edited event");
                            AnalyticsService.checkInitialized(svc.service.utils);
                            AnalyticsEvent modifiedEvent = EventConverter.toEvent((EngineEvent) engine.result.current);
                            AnalyticsService svcService = svc.service;
                            svcService.prepare();
                            svcService.handleEvent(modifiedEvent, appInfo);
                        } else {
                            AnalyticsService svcService = svc.service;
                            svcService.prepare();
                            svcService.handleEvent(filteredEvent, appInfo);
                        }
                        
                        // Each event the engine created is converted and handled after the main
                        // one, in list order.
                        ArrayList<EngineEvent> extraEvents = (ArrayList<EngineEvent>) engine.result.createdEvents;
                        for (EngineEvent extra : extraEvents) {
                            AnalyticsService svcService = svc.service;
                            svcService.logger().debug.log(extra.name, "EES logging created event");
                            AnalyticsService.checkInitialized(svcService.utils);
                            AnalyticsEvent newEvent = EventConverter.toEvent(extra);
                            AnalyticsService finalSvc = svc.service;
                            finalSvc.prepare();
                            finalSvc.handleEvent(newEvent, appInfo);
                        }
                    } else {
                        svc.service.logger().debug.log(filteredEvent.name, "EES was not applied to event");
                        AnalyticsService svcService = svc.service;
                        svcService.prepare();
                        svcService.handleEvent(filteredEvent, appInfo);
                    }
                } else {
                    // With no engine for this app, the filtered event goes directly to the
                    // service.
                    svc.service.logger().debug.log(appInfo.packageName, "EES not loaded for");
                    AnalyticsService svcService = svc.service;
                    svcService.prepare();
                    svcService.handleEvent(filteredEvent, appInfo);
                }
                break;
            }
        }
    }
}
