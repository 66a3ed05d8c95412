/*
 * Calls a method by reflection and copies its three results into the target's message. The fields
 * are cleared under the target's lock, the method runs outside the lock, and the results are
 * written under the lock again. Each setter is preceded by prepareWrite.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveCallHandler extends ReflectiveInvocationTask {
  public ReflectiveCallHandler(String headers, String extra, ReflectiveTarget target, ReflectiveSpec callback, ReflectiveContext context) {
    super(headers, extra, target, callback, context);
  }

  /**
   * Resets the target's values, invokes the method and stores the three
   * values it returns (string, long, string) into the target.
   */
  @Override
  public final void invokeMethod(Method method, ReflectiveTarget target)
      throws IllegalAccessException, InvocationTargetException {
    synchronized (target) {
      target.prepareWrite();
      ((TargetMessage) target.message).setHint("");
      target.prepareWrite();
      ((TargetMessage) target.message).setSlotIndex(0L);
      target.prepareWrite();
      ((TargetMessage) target.message).setId("");
    }

    // The result must be an Object array of at least three entries holding a String, a Long and a
    // String in that order, or the casts below throw.
    Object[] result = (Object[]) method.invoke("");
    // Throws a NullPointerException on a null result before any field is written.
    result.getClass();
    synchronized (target) {
      String key = (String) result[0];
      target.prepareWrite();
      ((TargetMessage) target.message).setHint(key);
      // The cast unboxes through Long, so a null entry throws a NullPointerException.
      long cid = (long) result[1];
      target.prepareWrite();
      ((TargetMessage) target.message).setSlotIndex(cid);
      String name = (String) result[2];
      target.prepareWrite();
      ((TargetMessage) target.message).setId(name);
    }

  }
}
