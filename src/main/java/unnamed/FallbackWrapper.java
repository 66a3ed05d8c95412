/*
 * BaseActor subclass usable only through the ActorConfig constructor; the no-argument constructor
 * calls super(null) and then throws NullPointerException.
 */
package unnamed;

public final class FallbackWrapper extends BaseActor implements Resettable {
   public FallbackWrapper() {
      super(null);
      throw null;
   }

   public FallbackWrapper(ActorConfig configuration) {
      super(configuration);
   }
}
