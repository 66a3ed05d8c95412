/*
 * Message holding many long fields and two int limits, with one presence bit per field in
 * bitFlags. Each setter stores its value and sets that field's bit, and clearLastPage drops the
 * bit and restores the default. A single default instance, registered with GeneratedMessage in the
 * static block, seeds every builder from newBuilder. dispatch answers requests by the ordinal that
 * AssetChecker maps them to: a byte 1, the message's field table, a fresh instance, a builder, the
 * default instance, or one lazily created shared parser.
 */
package unnamed;

public final class ReadingSession extends GeneratedMessage implements MessageLite {
   /**
    * Created and registered in the static block, so it exists before newBuilder or dispatch can
    * read it.
    */
   private static final ReadingSession DEFAULT_INSTANCE;
   /**
    * Volatile so a thread that reads a non-null parser from dispatch's unlocked check sees a fully
    * built StreamParser.
    */
   private static volatile Parser PARSER;
   /**
    * Presence mask: startTime through checksum take bits 1, 2, 4 and so on up to 262144, with bit
    * 64 for batchLimit and bit 1024 for sizeLimit.
    */
   private int bitFlags;
   private long startTime;
   private long endTime;
   private long duration;
   private long lastPage;
   private long minDuration;
   private long maxDuration;
   private int batchLimit;
   private long timestamp;
   private long latency;
   private long sampleCount;
   private int sizeLimit;
   private long totalBytes;
   private long firstSeen;
   private long lastSeen;
   private long errorCount;
   private long retryCount;
   private long offset;
   private long length;
   private long checksum;
   private long weight;
   private long rank;

   static {
      ReadingSession defaultInstance = new ReadingSession();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessage.registerDefaultInstance(ReadingSession.class, defaultInstance);
   }

   /**
    * Most long fields start at -1 and both int limits at 1000; retryCount and offset keep Java's
    * default of 0. No bit is set, so a new instance reports no field as present.
    */
   public ReadingSession() {
      this.startTime = -1L;
      this.endTime = -1L;
      this.duration = -1L;
      this.lastPage = -1L;
      this.minDuration = -1L;
      this.maxDuration = -1L;
      this.batchLimit = 1000;
      this.timestamp = -1L;
      this.latency = -1L;
      this.sampleCount = -1L;
      this.sizeLimit = 1000;
      this.totalBytes = -1L;
      this.firstSeen = -1L;
      this.lastSeen = -1L;
      this.errorCount = -1L;
      this.length = -1L;
      this.checksum = -1L;
      this.weight = -1L;
      this.rank = -1L;
   }

   public final void setStartTime(long startTime) {
      // Setters OR in their own bit and never clear others, so setting a field twice leaves the
      // mask unchanged.
      this.bitFlags |= 1;
      this.startTime = startTime;
   }

   public final void setEndTime(long endTime) {
      this.bitFlags |= 2;
      this.endTime = endTime;
   }

   public final void setDuration(long duration) {
      this.bitFlags |= 4;
      this.duration = duration;
   }

   public final void setLastPage(long lastPage) {
      this.bitFlags |= 8;
      this.lastPage = lastPage;
   }

   public final void clearLastPage() {
      // -9 is every bit except 8, so only lastPage's presence bit is cleared, and the value
      // returns to its constructor default of -1.
      this.bitFlags &= -9;
      this.lastPage = -1L;
   }

   public final void setMinDuration(long minDuration) {
      this.bitFlags |= 16;
      this.minDuration = minDuration;
   }

   public final void setMaxDuration(long maxDuration) {
      this.bitFlags |= 32;
      this.maxDuration = maxDuration;
   }

   public final void setTimestamp(long timestamp) {
      this.bitFlags |= 128;
      this.timestamp = timestamp;
   }

   public final void setLatency(long latency) {
      this.bitFlags |= 256;
      this.latency = latency;
   }

   public final void setSampleCount(long sampleCount) {
      this.bitFlags |= 512;
      this.sampleCount = sampleCount;
   }

   public final void setTotalBytes(long totalBytes) {
      this.bitFlags |= 2048;
      this.totalBytes = totalBytes;
   }

   public final void setFirstSeen(long firstSeen) {
      this.bitFlags |= 4096;
      this.firstSeen = firstSeen;
   }

   public final void setLastSeen(long lastSeen) {
      this.bitFlags |= 8192;
      this.lastSeen = lastSeen;
   }

   public final void setErrorCount(long errorCount) {
      this.bitFlags |= 16384;
      this.errorCount = errorCount;
   }

   public final void setRetryCount(long retryCount) {
      this.bitFlags |= 32768;
      this.retryCount = retryCount;
   }

   public final void setOffset(long offset) {
      this.bitFlags |= 65536;
      this.offset = offset;
   }

   public final void setLength(long length) {
      this.bitFlags |= 131072;
      this.length = length;
   }

   public final void setChecksum(long checksum) {
      this.bitFlags |= 262144;
      this.checksum = checksum;
   }

   // the stored value is the given number minus one
   public final void setBatchLimit(int batchLimit) {
      // For example, setBatchLimit(10) stores 9 and marks bit 64 as present.
      this.batchLimit = batchLimit - 1;
      this.bitFlags |= 64;
   }

   // the stored value is the given number minus one
   public final void setSizeLimit(int sizeLimit) {
      // For example, setSizeLimit(500) stores 499 and marks bit 1024 as present.
      this.sizeLimit = sizeLimit - 1;
      this.bitFlags |= 1024;
   }

   public static ReadingSessionBuilder newBuilder() {
      // The builder starts from the shared default instance, so fields it has not set keep the
      // constructor defaults.
      return (ReadingSessionBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dispatch(int method, GeneratedMessage argument) {
      Object result;
      switch(AssetChecker.ordinalOf(method)) {
      case 0:
         result = (byte)1;
         break;
      case 2:
         // Field table passed with the default instance to RawMessageInfo;
         // LimitTypeVerifier.INSTANCE appears at two positions in it.
         Object[] objects = new Object[]{"", "", "", "", "", "", "", "", LimitTypeVerifier.INSTANCE, "", "", "", "", LimitTypeVerifier.INSTANCE, "", "", "", "", "", "", "", "", "", ""};
         result = new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         break;
      case 3:
         // Each call yields a new, independent instance with every field at its default.
         result = new ReadingSession();
         break;
      case 4:
         result = new ReadingSessionBuilder(DEFAULT_INSTANCE);
         break;
      case 5:
         result = DEFAULT_INSTANCE;
         break;
      case 6:
         // Double-checked locking: the unlocked read skips the monitor once a parser exists, and
         // the second read under the class lock stops two threads from each creating one.
         Parser parser = PARSER;
         if(parser == null) {
            synchronized(ReadingSession.class) {
               parser = PARSER;
               if(parser == null) {
                  parser = new StreamParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         // Returns directly, since the parser is the result and needs none of the switch's shared
         // exit.
         return parser;
      default:
         throw null;
      }

      return result;
   }
}
