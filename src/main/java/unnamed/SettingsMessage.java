/*
 * Generated protocol message with an optional config submessage and an int version, backed by one
 * shared default instance that is created and registered during class initialization. Static
 * parsing and builder creation both start from that default instance. handleOperation is the
 * single hook through which the runtime asks for new instances, builders, the default instance,
 * schema info or the parser.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessage implements Marker {
   private static final SettingsMessage DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   /**
    * Bit 0 records that config has been set.
    */
   private int bitField0;
   private ConfigMessage config;
   private int version;

   static {
      SettingsMessage instance = new SettingsMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage.registerDefaultInstance(SettingsMessage.class, instance);
   }

   public static SettingsMessage parseFrom(ByteString2 data, ExtensionRegistry registry) { return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, registry); }

   public static SettingsMessageBuilder newBuilder() { return (SettingsMessageBuilder)DEFAULT_INSTANCE.createBuilder(); }

   public static Parser getParser() { return DEFAULT_INSTANCE.getParserForType(); }

   public final int getVersion() { return this.version; }

   public final ConfigMessage getConfig() {
      ConfigMessage config = this.config;
      // Never returns null: an unset config reads as ConfigMessage's default instance.
      return config == null?ConfigMessage.getDefaultInstance():config;
   }

   public final void setConfig(ConfigMessage config) {
      this.config = config;
      this.bitField0 |= 1;
   }

   @Override
   public final Object handleOperation(int operation, GeneratedMessage message) {
      // AssetChecker.toIndex turns the operation code into the case index used below.
      switch(AssetChecker.toIndex(operation)) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      default:
         throw null;
      case 2:
         Object[] fields = new Object[]{"", "", ""};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
      case 3:
         return new SettingsMessage();
      case 4:
         return new SettingsMessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // The parser is created lazily, once. PARSER is volatile and is checked again under the
         // class lock, so callers racing on first use all receive the same ProtoParserImpl.
         Parser parser = PARSER;
         if(parser == null) {
            SettingsMessage defaultInstance = DEFAULT_INSTANCE;
            synchronized(SettingsMessage.class) {
               Parser current = PARSER;
               if(current == null) {
                  parser = new ProtoParserImpl(defaultInstance);
                  PARSER = parser;
               } else {
                  parser = current;
               }
            }
         }

         return parser;
      }
   }
}
