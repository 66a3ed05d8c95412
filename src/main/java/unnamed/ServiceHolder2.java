/*
 * Groups three value suppliers and an executor service, all fixed at construction, with a mutable
 * callback handle that starts null and is not set in this class.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ServiceHolder2 {
  public final ValueSupplier primary;
  public final ValueSupplier secondary;
  public final ExecutorService executor;
  public final ValueSupplier tertiary;
  public CallbackHandle callback = null;

  public ServiceHolder2(
      ValueSupplier primary, ValueSupplier secondary, ExecutorService executor, ValueSupplier tertiary) {
    this.primary = primary;
    this.secondary = secondary;
    this.executor = executor;
    this.tertiary = tertiary;
  }
}
