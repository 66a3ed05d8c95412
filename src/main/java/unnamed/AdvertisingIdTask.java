/*
 * Writes a string obtained by reflection into the shared event builder. The static target method
 * is invoked once per process and its result is cached in a volatile field shared by all
 * instances. A null result leaves the cache empty, so the next run invokes the method again.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class AdvertisingIdTask extends ReflectiveTask {
  public static volatile String cachedValue;
  public static final Object lock = new Object();

  public AdvertisingIdTask(HostRef app, ReflectiveTarget adInfoBinder, int minApiLevel) {
    super(
        app,
        "",
        "",
        adInfoBinder,
        minApiLevel,
        1);
  }

  @Override
  public final void execute() throws IllegalAccessException, InvocationTargetException {
    MessageBuilder3 builder = this.eventBuilder;
    // The value is cleared first, so if the reflective call throws, the builder keeps the empty
    // string.
    builder.ensureMutable();
    ((ProtoBuilder2) builder.message).setValue("");
    // The volatile read skips the lock once a value is cached, and the inner check stops two
    // threads from both invoking the method.
    if (cachedValue == null) {
      synchronized (lock) {
        if (cachedValue == null) {
          cachedValue = (String) method.invoke(null, (Object[]) null);
        }
      }
    }
    MessageBuilder3 builder2 = this.eventBuilder;
    synchronized (builder2) {
      String value = cachedValue;
      builder2.ensureMutable();
      ((ProtoBuilder2) builder2.message).setValue(value);
    }
  }
}
