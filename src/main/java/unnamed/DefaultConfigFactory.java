package unnamed;

import org.json.JSONObject;

public final class DefaultConfigFactory implements ConfigParser {
  public static ConsumerConfig createDefaultConfig(ConsumerFlags settings) {
    ConsumerConfig.Sizing builder = new ConsumerConfig.Sizing(8);
    ConsumerConfig.Options rule = new ConsumerConfig.Options(true, false, false);

    // The default config expires one hour (3,600,000 ms) after it is created.
    long expiry = System.currentTimeMillis() + 3600000;

    return new ConsumerConfig(
      expiry,
      builder,
      rule,
    10.0,
      1.2,  60
    );
  }

  @Override
  public ConsumerConfig parse(ConsumerFlags consumerFlags, JSONObject json) {
    return createDefaultConfig(consumerFlags);
  }

}
