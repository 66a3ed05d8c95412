/*
 * Collects settings for a stream client in two holders: connection values go in a
 * ConnectionSettings, and listeners and other collaborators go in a StreamRegistry. The setters
 * only store values, so they can be called in any order before build. build derives a
 * NetworkConfig from the registry and records which of its parts are present as numeric tags. It
 * also records the header names, fills in empty extras if none were set, and returns a
 * ClientSession.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class StreamClientBuilder extends BaseStreamClientBuilder {

  public Callback2 streamCallback;

  public final ConnectionSettings config = new ConnectionSettings();
  public final AppComponent factory;
  public final StreamRegistry registry = new StreamRegistry();
  public final Context context;

  public StreamClientBuilder(AppComponent factory, Context context, String clientId) {
    this.factory = factory;
    config.clientId = clientId;
    this.context = context;
  }

  @Override
  public final void setCallback(Callback2 callback) {
    streamCallback = callback;
  }

  @Override
  public final void setSessionInfo(SessionInfo info) {
    config.sessionInfo = info;
    // A null info clears sessionInfo but keeps any sessionId and accountName that were set
    // earlier.
    if (info != null) {
      config.sessionId = info.sessionId;
      config.accountName = info.accountName;
    }
  }

  @Override
  public final void setHandler(StatusListener cb) {
    config.statusListener = cb;
  }

  @Override
  public final void putListener(String key, EventListener data, ResultListener3 handler) {
    registry.listeners.put(key, data);

    // The listener is stored even when handler is null; only a non-null handler gets an entry
    // under the same key.
    if (handler != null) {
      registry.resultListeners.put(key, handler);
    }
  }

  @Override
  public final void setAdapter(Adapter adapter) {
    registry.adapter = adapter;
  }

  @Override
  public final void setProvider(ServiceProxy provider) {
    registry.provider = provider;
  }

  @Override
  public final void setLogger(Logger logEvent) {
    config.logger = logEvent;
  }

  @Override
  public final void setSource(Source source, ParcelableExtras appName) {
    registry.source = source;
    config.extras = appName;
  }

  @Override
  public final void setCache(Cache cache) {
    config.cache = cache;
    // setSessionInfo and setCache both write sessionId, so the later call with a non-null argument
    // decides its value.
    if (cache != null) {
      config.sessionId = cache.sessionId;
    }
  }

  @Override
  public final StreamClient build() {
    NetworkConfig configs = new NetworkConfig(this.registry);
    // Tags are added in a fixed order: 6 for cache, 1 for primary, 2 for secondary, 3 for headers,
    // 7 for timeout. For example, with only a primary config and headers present, the tags are
    // "1", "3".
    ArrayList list = new ArrayList();
    if (configs.cacheConfig != null){
      list.add(Integer.toString(6));
    }
    if (configs.primaryConfig != null){
      list.add(Integer.toString(1));
    }
    if (configs.secondaryConfig != null) {
      list.add(Integer.toString(2));
    }
    HeaderList header = configs.headers;
    if (!header.isEmpty()) {
      list.add(Integer.toString(3));
    }

    if (configs.timeoutConfig != null) {
      list.add(Integer.toString(7));
    }

    this.config.tags = list;
    int size = header.size;
    ArrayList mutableList = new ArrayList(size);
    for (int x = 0 ; x < header.size; x++)
    {
      mutableList.add((String) header.getData(x));
    }
    config.headerNames = mutableList;
    // If setSource was never called, extras is set to the empty value so the session never
    // receives null.
    if (config.extras == null)
    {
      config.extras = ParcelableExtras.empty();
    }
    return new ClientSession(this.context, this.factory, this.config, configs, this.streamCallback);

  }

  @Override
  public final void setFilter(Filter filter) {
    registry.filter = filter;
  }

  @Override
  public final void setScheduler(StatusParcel statusParcel) {
    ConnectionSettings connectionSettings = this.config;
    connectionSettings.scheduler = statusParcel;
    // Setting a scheduler also replaces the video options with the flags false, true, false.
    connectionSettings.triple = new VideoOptionsParcel(false, true, false);
  }

  @Override
  public final void setErrorHandler(ErrorHandler handler) {
    registry.errorHandler = handler;
  }
}
