/*
 * Decides whether stream reads use a buffer sized from the file, and applies that flag to image
 * targets. The flag is either given directly or parsed from up to four leading bytes of a slice.
 * read then reads the stream into a DecodedResult tagged with the flag and closes the stream.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Vp8Decoder implements ImageDecoder, ValueReader {
   public final boolean useSizedBuffer;

   public Vp8Decoder(boolean useSizedBuffer) {
      this.useSizedBuffer = useSizedBuffer;
   }

   // Reads the leading header bits of the slice to derive the flag.
   public Vp8Decoder(DecoderOptions options, BufferSlice slice) throws ProcessingException {
      int type = slice.offset;
      ByteBuffer buffer = slice.buffer;
      boolean result = false;
      // checkArgument rejects any slice offset other than 6 or 3 before a byte is read.
      Preconditions.checkArgument(type == 6 || type == 3);
      int length = Math.min(4, buffer.remaining());
      byte[] header = new byte[length];
      // Reading through a read-only view leaves the slice buffer's own position unchanged.
      buffer.asReadOnlyBuffer().get(header);
      BitReader reader = new BitReader(length, header);
      // Each options check throws ProcessingException at its point in the parse, before any later
      // bits are read.
      if(options.headerUnsupported) {
         throw new ProcessingException();
      }
      // A set first bit leaves the flag false, and an unshown frame sets it true without reading
      // further.
      if(!reader.readBit()) {
         int frameType = reader.readBits(2);
         boolean shown = reader.readBit();
         if(options.frameTypeUnsupported) {
            throw new ProcessingException();
         }
         if(shown) {
            // optionalBit is read only for frame types 1 and 2, while types 0 and 3 take true. So
            // only type 1 with a clear bit reaches the three-bit skip below.
            boolean optionalBit = frameType != 3 && frameType != 0 ? reader.readBit() : true;
            reader.skipBit();
            if(!options.timingSupported) {
               throw new ProcessingException();
            }
            if(reader.readBit()) {
               if(!options.extraTimingSupported) {
                  throw new ProcessingException();
               }
               reader.skipBit();
            }
            if(options.sizeOverrideUnsupported) {
               throw new ProcessingException();
            }
            if(frameType != 3) {
               reader.skipBit();
            }
            reader.skipBits(options.skipBitCount);
            if(frameType != 2 && frameType != 0 && !optionalBit) {
               reader.skipBits(3);
            }
            // Types 3 and 0 set the flag outright, while types 1 and 2 need a nonzero next byte.
            // For example, type 2 followed by 0x00 leaves it false.
            if(frameType == 3 || frameType == 0 || reader.readBits(8) != 0) {
               result = true;
            }
         } else {
            result = true;
         }
      }

      this.useSizedBuffer = result;
   }

   @Override
   public void applyTo(Object target) {
      ((ImageTarget)target).setSizedBuffer(this.useSizedBuffer);
   }

   @Override
   public Object read(DecodeSource source) throws FileNotFoundException, StreamFormatException, DecodeStreamException, DecodeIoException {
      InputStream stream = ParcelFieldWriter.openDecodedStream(source);
      DecodedResult decoded;
      try {
         boolean useSizedBuffer = this.useSizedBuffer;
         int bufferSize = 4096;
         // Example: a sized stream over a 1000-byte file reads with a 1000-byte buffer, and an
         // empty file with 512. Files of 4096 bytes or more keep 4096.
         if(useSizedBuffer) {
            if(stream instanceof SizedStream) {
               long length = ((SizedStream)stream).getFile().length();
               if(length == 0L) {
                  bufferSize = 512;
               } else if(length < 4096L) {
                  bufferSize = (int)length;
               }
            }
            decoded = DecodedResult.of(StreamUtils.readBytes(stream, bufferSize), true);
         } else {
            decoded = DecodedResult.of(StreamUtils.readBytes(stream, 4096), false);
         }
      } catch (Throwable e) {
         // On any failure the stream is closed with that throwable passed to closeFinally, and
         // then the throwable propagates.
         try {
            throw e;
         } finally {
            Closeables.closeFinally(stream, e);
         }
      }
      Closeables.closeFinally(stream, null);
      return decoded;
   }
}
