/*
 * Lite message with an int, a string and a repeated StatusEntry list, whose behavior is served
 * through dispatch keyed by a method index. The static block registers the shared default
 * instance. dispatch returns, by index, a byte flag, the field layout, a new instance, a builder,
 * the default instance or a lazily created parser.
 */
package unnamed;

public final class StatusMessage2 extends LiteMessage<StatusMessage2, ActionTaskFactory> implements MessageContract {
   public static final int TAG_ONE = 1;
   private int tagOne_;
   public static final int TAG_TWO = 2;
   private String tagTwo_ = "";
   public static final int TAG_THREE = 3;
   private MessageList<StatusEntry> tagThree_ = ArrayMessageList.EMPTY;
   private int kind_;
   private static final StatusMessage2 DEFAULT_INSTANCE = new StatusMessage2();
   private static volatile MessageReader<StatusMessage2> PARSER;

   static {
      LiteMessage.registerDefaultInstance(StatusMessage2.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dispatch(int method, LiteMessage message) {
      int index = AssetChecker.toIndex(method);
      switch (index) {
         case 0:
            return (byte)1;
         case 1:
         default:
            // throw null raises a NullPointerException for index 1 and for any unknown index.
            throw null;
         case 2:
            return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", StatusEntry.class, "", StatusKindCodes.verifier});
         case 3:
            return new StatusMessage2();
         case 4:
            return new ActionTaskFactory(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // PARSER is volatile and checked again inside the lock, so at most one parser is
            // created and other threads see it fully built.
            MessageReader<StatusMessage2> parser = PARSER;
            if (parser == null) {
               synchronized (StatusMessage2.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new StreamParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
      }
   }
}
