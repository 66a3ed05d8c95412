/*
 * A lite message type with a registered default instance. Its dispatch method returns one part per
 * ordinal: a constant byte, layout info, a new instance, a builder, the default instance, or a
 * lazily created shared parser.
 */
package unnamed;

public final class ConfigMessage8 extends LiteMessage
    implements MessageContract {

  /**
   * Created at most once under the class lock, and published through this volatile field.
   */
  private static volatile MessageParser PARSER;

  private static final ConfigMessage8 DEFAULT_INSTANCE;

  private int bitField;
  private boolean enabled;
  private ByteString2 data = ByteString2.EMPTY;
  private String name = "";
  private ProtoList items = LiteArrayList.EMPTY;

  static {
    ConfigMessage8 defaultInstance = new ConfigMessage8();
    DEFAULT_INSTANCE = defaultInstance;
    // Registering in class initialization makes the default instance known before any dispatch
    // call can run.
    LiteMessage.registerDefaultInstance(ConfigMessage8.class, defaultInstance);
  }

  @Override
  public final Object dispatch(int method, LiteMessage other) {
    switch (Console.methodOrdinal(method)) {
      case 0:
        return (byte) 1;
      case 2:
        return new FieldLayoutInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", ""});
      case 3:
        return new ConfigMessage8();
      case 4:
        return new ConfigMessage8Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (ConfigMessage8.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new StreamParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      default:
        // Ordinal 1 and any ordinal outside the listed cases end here, and throwing null raises a
        // NullPointerException.
        throw null;
    }
  }
}
