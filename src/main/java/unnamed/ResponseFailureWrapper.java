/*
 * Wraps a pt6 message through the MessageBuilder3 constructor. The no-argument constructor throws
 * instead of building an instance.
 */
package unnamed;

public final class ResponseFailureWrapper extends MessageBuilder3 implements wu6 {
   public ResponseFailureWrapper() {
      super((pt6)null);
      throw null;
   }

   public ResponseFailureWrapper(pt6 message) {
      super(message);
   }
}
