/*
 * Concrete DelegatingHolder that only hands its delegate to the superclass.
 */
package unnamed;

public final class ForwardingHolder extends DelegatingHolder {
   public ForwardingHolder(HolderDelegate delegate) {
      super(delegate);
   }
}
