/*
 * Runs a one-time ads initialization and tracks a status per adapter. initialize either starts the
 * real setup (preparing signals, refreshing flags, listening on initSubject, waiting for an app id
 * and scheduling a timeout) or, when a gate, the client version or the ready flag blocks it,
 * records a fallback and completes initSubject with false. Statuses live in a concurrent map keyed
 * by adapter name; the constructor seeds it and getAdapterStatuses copies it out. The initialized
 * flag, checked again under the object lock, stops setup from running twice.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.ConcurrentHashMap;

public final class MobileAdsInitializer {
	public boolean initialized = false;
	public boolean fallbackUsed = false;
	public boolean pending = false;
	public final SettableListenableFuture initSubject = new SettableListenableFuture();
	public final ConcurrentHashMap adapterStatuses = new ConcurrentHashMap<>();
	public boolean ready = true;
	public final AppSettings appSettings;
	public final AppContextHolder versionHolder;
	public final FlagsProvider flagsProvider;
	public final TimeProvider timeProvider;
	public final Context context;
	public final WeakReference activityRef;
	public final Executor2 uiExecutor;
	public final Executor executor;
	public final SignalsProvider signalsProvider;
	public final ScheduledExecutorService scheduler;
	public final long startTime;

	public MobileAdsInitializer(Executor executor, Context context, WeakReference weakActivity, Executor2 uiExecutor,
			AppSettings appSettings, ScheduledExecutorService scheduler, SignalsProvider signalsProvider, AppContextHolder versionHolder, FlagsProvider flagsProvider, TimeProvider timeProvider) {
		this.appSettings = appSettings;
		this.context = context;
		this.activityRef = weakActivity;
		this.uiExecutor = uiExecutor;
		this.scheduler = scheduler;
		this.executor = executor;
		this.signalsProvider = signalsProvider;
		this.versionHolder = versionHolder;
		this.flagsProvider = flagsProvider;
		this.timeProvider = timeProvider;
		this.startTime = SystemClock.elapsedRealtime();
		// Seeds the MobileAds entry with status 0, an empty version and isLatency false; the
		// fallback path later replaces this entry with isLatency true.
		this.putAdapterStatus("com.google.android.gms.ads.MobileAds", 0, "", false);
	}

	public final void initialize() {
		// Three conditions send control to the fallback block below: the initDisabled gate is
		// true, the client version is below the minClientVersion flag, or ready is false.
		if (!(Boolean) AdGate.initDisabled.get()) {
			int clientVersion = this.versionHolder.clientVersion;
			IntFlag minVersionFlag = FeatureFlags.minClientVersion;
			FlagConfig flagConfig = FlagConfig.instance;
			// For example, client version 10 against a flag value of 12 takes the fallback.
			if (clientVersion >= ((Integer) flagConfig.values.get(minVersionFlag)).intValue() && this.ready) {
				// The unsynchronized check skips the lock once the flag is set; the check inside
				// the lock stops two racing callers from both running setup.
				if (!this.initialized) {
					synchronized (this) {
						if (!this.initialized) {
							this.signalsProvider.prepare();
							this.flagsProvider.refresh();
							SettableListenableFuture lf = this.initSubject;
							LevelAction initCallback = new LevelAction(15, this);
							Executor2 executor2 = this.uiExecutor;
							// The listener is attached to initSubject before anything can complete
							// it, and it runs on the UI executor.
							lf.inner.addListener(initCallback, executor2);
							// The flag is set before getInitTask and the timeout start, so any
							// later call returns at once.
							this.initialized = true;
							ListenableFuture fut = this.getInitTask();
							ScheduledExecutorService scheduler = this.scheduler;
							RunnableAction runnable = new RunnableAction(12, this);
							LongFlag timeoutFlag = FeatureFlags.initTimeoutSeconds;
							// The timeout action runs after initTimeoutSeconds, whether or not the
							// init task has finished by then.
							scheduler.schedule(runnable, ((Long) flagConfig.values.get(timeoutFlag)).longValue(), TimeUnit.SECONDS);
							PublishCallback cb = new PublishCallback(this);
							// When the init task completes, TaskRunner4 hands the result to
							// PublishCallback on the UI executor.
							fut.addListener(new TaskRunner4(fut, 0, cb), executor2);
							return;
						}
					}
					return;
				}
				return;
			}
		}
		// Reached only when the gates above block setup; it also runs at most once, because it
		// sets initialized itself.
		if (!this.initialized) {
			this.putAdapterStatus("com.google.android.gms.ads.MobileAds", 0, "", true);
			this.initSubject.set(Boolean.FALSE);
			this.initialized = true;
			this.fallbackUsed = true;
		}
	}

	/**
	 * Builds a fresh AdapterStatus for each entry, so the returned list shares no instances with
	 * the map; entries changed during the iteration may or may not appear.
	 */
	public final ArrayList getAdapterStatuses() {
		ArrayList statuses = new ArrayList<>();
		ConcurrentHashMap adapterStatuses = this.adapterStatuses;
		for (String name : (Set<String>) adapterStatuses.keySet()) {
			AdapterStatus status = (AdapterStatus) adapterStatuses.get(name);
			boolean isLatency = status.isLatency;
			int state = status.status;
			String version = status.version;
			statuses.add(new AdapterStatus(name, state, version, isLatency));
		}
		return statuses;
	}

	/**
	 * Returns an already completed future holding the tracker's app id when that id is non-empty;
	 * otherwise it hands a pending future to a CallbackRunnable added to the tracker's listeners,
	 * which is left to complete it.
	 */
	public final synchronized ListenableFuture getInitTask() {
		AppGlobals gl = AppGlobals.instance;
		String appId = gl.services.getTracker().getConfig().appId;
		if (!TextUtils.isEmpty(appId)) {
			return Tasks2.immediateFuture(appId);
		}
		SettableListenableFuture slf = new SettableListenableFuture();
		Tracker refresher = gl.services.getTracker();
		CallbackRunnable listener = new CallbackRunnable(this, 3, slf);
		refresher.listeners.add(listener);
		return slf;
	}

	public final void putAdapterStatus(String name, int status, String version, boolean isLatency) {
		AdapterStatus adapterStatus = new AdapterStatus(name, status, version, isLatency);
		// Replaces any earlier status stored under the same name.
		this.adapterStatuses.put(name, adapterStatus);
	}
}
