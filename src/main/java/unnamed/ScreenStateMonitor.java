package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.WeakHashMap;

/** Watches screen on, screen off and user present broadcasts. */
public final class ScreenStateMonitor {

  public boolean registered;
  public Context appContext;
  public boolean initialized = false;
  public final WeakHashMap listeners =
      new WeakHashMap<ActionReceiver, IntentFilter>();
  public final ScreenStateReceiver receiver = new ScreenStateReceiver(this);

  /**
   * Sets up screen state listeners using the provided {@code appContext}. Calls after the first
   * one do nothing.
   */
  public final synchronized void initialize(Context appContext) {
    if (initialized) {
      return;
    }
    this.appContext = appContext.getApplicationContext();
    if (this.appContext == null) {
      // Fall back to the given context when there is no application context.
      this.appContext = appContext;
    }
    FeatureFlags.initialize(this.appContext);
    registered =
        (Boolean)
            ConfigHolder5.INSTANCE
                .flags
                .get(FeatureFlags.DEFER_SCREEN_LISTENERS);
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_SCREEN_ON);
    filter.addAction(Intent.ACTION_SCREEN_OFF);
    filter.addAction(Intent.ACTION_USER_PRESENT);
    if ((Boolean) ConfigHolder5.INSTANCE.flags.get(FeatureFlags.USE_RECEIVER_FLAGS)
        && Build.VERSION.SDK_INT >= 33 /*android.os.Build.VERSION_CODES.TIRAMISU*/) {
      this.appContext.registerReceiver(
          receiver, filter, 4 /*Context.RECEIVER_NOT_EXPORTED*/);
    } else {
      this.appContext.registerReceiver(receiver, filter);
    }
    initialized = true;
  }

  /**
   * Registers an {@link ActionReceiver} for the given filter, or only remembers it when screen
   * listeners are deferred.
   *
   * @param context is the {@link Context} used to register for broadcasts.
   * @param receiver is the {@link ActionReceiver} that processes and responds to broadcasts.
   * @param filter is the {@link IntentFilter} that defines which broadcasts are delivered to the
   *     receiver
   */
  public final synchronized void registerListener(
      Context context, ActionReceiver receiver, IntentFilter filter) {
    if (registered) {
      listeners.put(receiver, filter);
    } else {
      FeatureFlags.initialize(context);
      if ((Boolean) ConfigHolder5.INSTANCE.flags.get(FeatureFlags.USE_RECEIVER_FLAGS)
          && Build.VERSION.SDK_INT
              >= 33 /*android.os.Build.VERSION_CODES.TIRAMISU*/) {
        context.registerReceiver(receiver, filter, 4 /*Context.RECEIVER_NOT_EXPORTED*/);
      } else {
        context.registerReceiver(receiver, filter);
      }
    }
  }

  /**
   * Unregisters an {@link ActionReceiver}, or only forgets it when screen listeners are deferred.
   *
   * @param context is the {@link Context} used to register for broadcasts.
   * @param receiver is the {@link ActionReceiver} that processes and responds to broadcasts.
   */
  public final synchronized void unregisterListener(Context context, ActionReceiver receiver) {
    if (registered) {
      listeners.remove(receiver);
    } else {
      context.unregisterReceiver(receiver);
    }
  }
}
