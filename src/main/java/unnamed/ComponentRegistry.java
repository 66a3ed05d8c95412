/*
 * Wires an ad runtime's monitors to one AdContext and ConfigSource: it builds a session store and
 * a handler on the context's looper, passes itself to each monitor, and registers the event
 * listener with the context last.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ComponentRegistry {
  public final AdContext adContext;
  public final ConfigSource configSource;
  public final SessionStore sessionStore;
  public final HandlerBridge handlerBridge;
  public final SensorMonitor sensorMonitor;
  public final NetworkMonitor networkMonitor;
  public final StorageMonitor storageMonitor;
  public final LifecycleMonitor lifecycleMonitor;
  public final EventListener eventListener;

  public ComponentRegistry(AdContext adContext, ConfigSource configSource) {
    this.adContext = adContext;
    this.configSource = configSource;
    this.sessionStore = new SessionStore();
    Looper looper = adContext.looper;
    // Messages sent to this handler run on the thread of adContext.looper, with HandlerCallback
    // holding this registry.
    Handler handler = new Handler(looper, new HandlerCallback(this));
    this.handlerBridge = new HandlerBridge(handler);
    // Each monitor receives this registry while construction is still running, so fields assigned
    // after it are still null at that moment.
    this.sensorMonitor = new SensorMonitor(this);
    this.networkMonitor = new NetworkMonitor(this);
    this.storageMonitor = new StorageMonitor(this);
    this.lifecycleMonitor = new LifecycleMonitor(this);
    this.eventListener = new EventListener(this);
    adContext.listeners.register(this.eventListener);
  }
}
