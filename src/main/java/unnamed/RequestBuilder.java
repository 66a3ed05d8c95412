/*
 * Assembles an ad request from the provider's response and the configured ad settings.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RequestBuilder {

  public final AdResponseProvider provider;
  public final AdRequestConfig config;
  public final Executor executor;

  public RequestCallback callback;

  public RequestBuilder(AdRequestConfig config, AdResponseProvider provider, Executor executor) {
    this.config = config;
    this.provider = provider;
    this.executor = executor;
  }

  @Deprecated
  public final AdRequestInfo buildRequest() {
    // Gets a new response on each call. Its message, ad id and extras are passed into the request
    // unchanged.
    AdResponse response = provider.get();
    Message adMessage = response.message;
    String adId = response.adId;
    AdExtras extras = response.extras;
    AdSettings prev = config.settings;
    // The format comes from a fresh ConfigReader over the settings' config source, read again on
    // every call, while targeting comes straight from the same settings.
    int format = new ConfigReader(prev.configSource).read().format;
    return new AdRequestInfo(adMessage, adId, format, prev.targeting, extras);
  }
}
