/*
 * Immutable snapshot of a NetworkConfigBuilder. Config objects are taken by reference, while
 * headers and params are wrapped in new ParamMap instances.
 */
package unnamed;

public final class NetworkConfig
{

    public final EndpointConfig primaryConfig;

    public final ServiceProxy secondaryConfig;

    public final CacheConfig cacheConfig;

    public final ParamMap headers;

    public final ParamMap params;

    public final RetryConfig retryConfig;

    public final TimeoutConfig timeoutConfig;

    public NetworkConfig(NetworkConfigBuilder builder)
    {
        this.primaryConfig = builder.primaryConfig;
        this.secondaryConfig = builder.secondaryConfig;
        this.cacheConfig = builder.cacheConfig;
        this.headers = new ParamMap(builder.headers);
        this.params = new ParamMap(builder.params);
        this.retryConfig = builder.retryConfig;
        this.timeoutConfig = builder.timeoutConfig;
    }

    /**
     * Built at class load from an untouched builder, so it carries whatever NetworkConfigBuilder's
     * no-argument constructor sets.
     */
    public static final NetworkConfig DEFAULT = new NetworkConfig(new NetworkConfigBuilder());
}
