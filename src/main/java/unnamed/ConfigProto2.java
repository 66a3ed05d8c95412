/*
 * Protocol buffer message with optional settings and metadata submessages. dynamicMethod answers
 * runtime requests by code with a memoized byte, schema info, a new instance, a builder, the
 * default instance or a lazily built parser. parseFrom and newBuilder both work through the shared
 * DEFAULT_INSTANCE.
 */
package unnamed;

public final class ConfigProto2 extends ActorConfig implements Resettable {
   private int bitField0_;
   private SettingsMessage settings;
   private MetadataMessage metadata;
   private static final ConfigProto2 DEFAULT_INSTANCE = new ConfigProto2();
   private static volatile MessageParser PARSER;

   // Dispatches the message operations by their operation code.
   @Override
   public final Object dynamicMethod(int method) {
      // Codes are shifted down by one. Code 1 returns the byte 1, and codes 3 to 7 return schema,
      // instance, builder, default and parser. Code 2 or any other code reaches throw null, which
      // throws a NullPointerException.
      switch (method - 1) {
         case 0:
            return (byte) 1;

         case 2:
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});

         case 3:
            return new ConfigProto2();

         case 4:
            return new ConfigProto2Builder(DEFAULT_INSTANCE);

         case 5:
            return DEFAULT_INSTANCE;

         case 6:
            MessageParser parser = PARSER;
            if (parser != null) {
               return parser;
            } else {
               // PARSER is volatile, so a thread that sees it non-null sees a fully built parser.
               // The second read under the lock stops two threads from each creating one.
               synchronized (ConfigProto2.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }

                  return parser;
               }
            }

         default:
            throw null;
      }
   }

   public static ConfigProto2 parseFrom(byte[] bytes, ExtensionLookup extensions) throws MessageParseException {
      Object message = parseMessage(DEFAULT_INSTANCE, bytes, extensions);
      return (ConfigProto2) message;
   }

   public static ConfigProto2Builder newBuilder() {
      return (ConfigProto2Builder)DEFAULT_INSTANCE.createBuilder();
   }

   static {
      // Runs after DEFAULT_INSTANCE's initializer because it comes later in the text, so the
      // instance registered is not null.
      registerDefaultInstance(ConfigProto2.class, DEFAULT_INSTANCE);
   }

   public final SettingsMessage getSettings() {
      SettingsMessage current = this.settings;
      if (current == null) {
         current = SettingsMessage.getDefaultInstance();
      }

      return current;
   }

   public final MetadataMessage getMetadata() {
      MetadataMessage current = this.metadata;
      if (current == null) {
         current = MetadataMessage.getDefaultInstance();
      }

      return current;
   }

   public final void setSettings(SettingsMessage value) {
      this.settings = value;
      // Bit 0 marks settings as present; passing null still sets the bit while getSettings returns
      // the default.
      this.bitField0_ |= 1;
   }
}
