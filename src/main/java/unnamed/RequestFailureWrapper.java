/*
 * Wraps a pt6 message through the MessageBuilder3 constructor. The no-argument constructor throws
 * instead of building an instance.
 */
package unnamed;

public final class RequestFailureWrapper extends MessageBuilder3 implements wu6 {
   public RequestFailureWrapper() {
      super((pt6)null);
      throw null;
   }

   public RequestFailureWrapper(pt6 message) {
      super(message);
   }
}
