/*
 * Lite message for user settings holding strings, two longs and two maps, with presence tracked
 * per field in bitField0_. Each setter ORs in its field's bit and stores the value. Each clearer
 * masks that bit off and restores the default instance's value, so the has methods report whether
 * a field was explicitly set. The maps start as the shared frozen EMPTY and are copied on first
 * mutable access.
 */
package unnamed;

public final class UserSettings extends ActorConfig implements Resettable {
   /**
    * Bit layout: 1 name, 2 title, 4 path, 8 timestamp, 16 region, 32 host, 64 token, 128 size, 256
    * locale; the two maps have no bit.
    */
   private int bitField0_;
   private String name_ = "";
   private String title_ = "";
   private String path_ = "";
   private long timestamp_;
   private String region_ = "";
   private String host_ = "";
   private String token_ = "";
   private long size_;
   private FrozenMap nestA_ = FrozenMap.EMPTY;
   private FrozenMap nestB_ = FrozenMap.EMPTY;
   private String locale_ = "";
   private static final UserSettings DEFAULT_INSTANCE = new UserSettings();
   private static volatile MessageParser PARSER;

   static {
      ActorConfig.registerDefaultInstance(UserSettings.class, DEFAULT_INSTANCE);
   }

   /**
    * The builder comes from the default instance, so it starts with every field at its default
    * value.
    */
   public static UserSettingsBuilder newBuilder() {
      return (UserSettingsBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static UserSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final void clearHost() {
      // -33 is the complement of 32, so only the host bit is cleared; e.g. flags 0x60 become 0x40.
      this.bitField0_ &= -33;
      this.host_ = getDefaultInstance().getHost();
   }

   public final void setToken(String token) {
      this.bitField0_ |= 64;
      this.token_ = token;
   }

   public final void clearToken() {
      this.bitField0_ &= -65;
      // Reads the default's field directly, which gives the same value as the getter route the
      // other clearers use.
      String defaultToken = DEFAULT_INSTANCE.token_;
      this.token_ = defaultToken;
   }

   public final void setSize(long size) {
      this.bitField0_ |= 128;
      this.size_ = size;
   }

   // Copies the map on first write when it is still the shared immutable instance.
   public final FrozenMap getMutableNestA() {
      FrozenMap map = this.nestA_;
      // Once copied, the mutable map stays in the field, so later calls return that same object
      // without copying again.
      if (!map.mutable) {
         map = map.mutableCopy();
         this.nestA_ = map;
      }

      return map;
   }

   /**
    * Same copy-on-first-write rule as getMutableNestA, applied to the second map.
    */
   public final FrozenMap getMutableNestB() {
      FrozenMap map = this.nestB_;
      if (!map.mutable) {
         map = map.mutableCopy();
         this.nestB_ = map;
      }

      return map;
   }

   public final void setLocale(String locale) {
      this.bitField0_ |= 256;
      this.locale_ = locale;
   }

   public final void clearLocale() {
      // -257 is the complement of 256, so only the locale bit is cleared.
      this.bitField0_ &= -257;
      this.locale_ = getDefaultInstance().getLocale();
   }

   public final boolean hasName() {
      return (this.bitField0_ & 1) != 0;
   }

   public final String getName() {
      return this.name_;
   }

   public final boolean hasTitle() {
      return (this.bitField0_ & 2) != 0;
   }

   public final String getTitle() {
      return this.title_;
   }

   public final boolean hasPath() {
      return (this.bitField0_ & 4) != 0;
   }

   public final String getPath() {
      return this.path_;
   }

   public final boolean hasTimestamp() {
      return (this.bitField0_ & 8) != 0;
   }

   public final long getTimestamp() {
      return this.timestamp_;
   }

   public final boolean hasRegion() {
      return (this.bitField0_ & 16) != 0;
   }

   public final String getRegion() {
      return this.region_;
   }

   public final boolean hasHost() {
      return (this.bitField0_ & 32) != 0;
   }

   public final String getHost() {
      return this.host_;
   }

   public final boolean hasToken() {
      return (this.bitField0_ & 64) != 0;
   }

   public final String getToken() {
      return this.token_;
   }

   public final boolean hasSize() {
      return (this.bitField0_ & 128) != 0;
   }

   public final long getSize() {
      return this.size_;
   }

   /**
    * Same test as the other has methods: true exactly when bit 256 is set.
    */
   public final boolean hasLocale() {
      int flags = this.bitField0_;
      boolean result;
      if ((flags & 256) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final String getLocale() {
      return this.locale_;
   }

   public final void setName(String name) {
      this.bitField0_ |= 1;
      this.name_ = name;
   }

   public final void clearName() {
      this.bitField0_ &= -2;
      this.name_ = getDefaultInstance().getName();
   }

   public final void setTitle(String title) {
      this.bitField0_ |= 2;
      this.title_ = title;
   }

   public final void clearTitle() {
      this.bitField0_ &= -3;
      this.title_ = getDefaultInstance().getTitle();
   }

   public final void setPath(String path) {
      this.bitField0_ |= 4;
      this.path_ = path;
   }

   @Override
   public final Object dispatch(int method) {
      // Codes: 1 returns the byte 1, 3 the field layout, 4 a new empty instance, 5 a builder, 6
      // the default instance and 7 the parser; any other code throws a NullPointerException
      // through throw null.
      switch (method) {
         case 1:
            return (byte)1;
         case 3:
            return new FieldLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", NestAEntryDefaults.entry, "", NestBEntryDefaults.entry, ""});
         case 4:
            return new UserSettings();
         case 5:
            return new UserSettingsBuilder(DEFAULT_INSTANCE);
         case 6:
            return DEFAULT_INSTANCE;
         case 7:
            // PARSER is volatile and checked again inside the lock, so at most one parser is
            // created and other threads see it fully built.
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized (UserSettings.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }

   public final void clearPath() {
      // -5 is the complement of 4, so only the path bit is cleared before the default path is
      // restored.
      this.bitField0_ &= -5;
      this.path_ = getDefaultInstance().getPath();
   }

   public final void setTimestamp(long timestamp) {
      this.bitField0_ |= 8;
      this.timestamp_ = timestamp;
   }

   public final void setRegion(String region) {
      this.bitField0_ |= 16;
      this.region_ = region;
   }

   public final void clearRegion() {
      this.bitField0_ &= -17;
      this.region_ = getDefaultInstance().getRegion();
   }

   public final void setHost(String host) {
      this.bitField0_ |= 32;
      this.host_ = host;
   }
}
