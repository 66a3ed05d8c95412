/*
 * Resettable BaseActor that only passes its ActorConfig up to BaseActor.
 */
package unnamed;

public final class WrappedNode extends BaseActor implements Resettable {
   public WrappedNode(ActorConfig configuration) {
      super(configuration);

   }
}
