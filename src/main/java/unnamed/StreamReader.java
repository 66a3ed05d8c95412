/*
 * Base class for stream readers. Subclasses supply readPosition and readSample, and this class
 * holds the shared read state, a sample queue and an output buffer, which reset clears between
 * passes.
 */
package unnamed;

public abstract class StreamReader {
   public final ByteArrayBuffer outputBuffer;
   public boolean seeking;
   public int flags;
   public long firstSampleTime;
   public boolean released;
   public ExtractorSink trackOutput;
   public long lastTimestamp;
   public int state;
   public long sampleSize;
   public SeekMap2 seekMap;
   public long position;
   public SampleTrackOutput output;
   public ScreenManager sampleQueue;

   public StreamReader() {
      this.sampleQueue = new ScreenManager();
      this.outputBuffer = new ByteArrayBuffer();
   }

   public abstract long readPosition(PacketInput input);

   public abstract boolean readSample(PacketInput input, long position, ScreenManager queue) throws MalformedDataException;

   public void reset(boolean full) {
      // A full reset replaces the sample queue and clears the first sample time, returning to
      // state 0; a partial reset keeps both and moves to state 1.
      if(full) {
         this.sampleQueue = new ScreenManager();
         this.firstSampleTime = 0L;
         this.state = 0;
      } else {
         this.state = 1;
      }

      // Either kind of reset marks no timestamp seen with -1 and rewinds the position to 0.
      this.lastTimestamp = -1L;
      this.position = 0L;
   }

   public void setPosition(long position) {
      this.position = position;
   }
}
