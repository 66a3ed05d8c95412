package unnamed;

public final class SimpleMessageBuilder extends BaseMessageBuilder implements MessageView {
   /**
    * This constructor always throws before the superclass constructor runs.
    */
   public SimpleMessageBuilder() {
      super(unusable());
   }

   public SimpleMessageBuilder(BaseMessage defaultInstance) {
      super(defaultInstance);
   }

   // The no-argument constructor always fails before the superclass is set up.
   private static BaseMessage unusable() {
      throw new NullPointerException();
   }
}
