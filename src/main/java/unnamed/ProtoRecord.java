/*
 * Message class whose single default instance is registered in the static block. dynamicMethod
 * returns one of several results chosen by the ordinal that AssetChecker derives from flag. The
 * possible results are a byte, message info, a new instance, a factory, the default instance, or a
 * parser that is built lazily.
 */
package unnamed;

public final class ProtoRecord extends GeneratedMessage implements
    MessageLite {

  private static final ProtoRecord DEFAULT_INSTANCE;


  static {
    DEFAULT_INSTANCE = new ProtoRecord();
      register(ProtoRecord.class, DEFAULT_INSTANCE);
  }


  @Override
  public final Object dynamicMethod(int flag, GeneratedMessage other) {
    switch (AssetChecker.ordinalOf(flag)) {
      case 0:
        return (byte) 1;
      case 2: {
        Object[] objects = {
            "",
            "",
        };
        java.lang.String info =
            "";
        return new RawMessageInfo(
            DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new ProtoRecord();
      case 4:
        return new ProtoFactory(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked locking: PARSER is volatile, so the first caller builds a StreamParser
        // under the class lock and later callers reuse it without locking.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ProtoRecord.class) {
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
    // Ordinals with no case, such as 1, end here; throw null raises a NullPointerException.
    throw null;
  }

  private static volatile Parser PARSER;

  private int bitField0;
  private long timestamp = -1L;

}
