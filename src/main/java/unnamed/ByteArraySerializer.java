/*
 * Serializes raw byte arrays to and from file streams. The default value is either the array
 * passed to the constructor or a 256-byte permutation built from it as a key. createDefault
 * returns the stored array, writeTo writes a byte array as it is, and readFrom reads through g56.a
 * and rethrows read failures as qq5.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ByteArraySerializer implements FileSerializer {
   public final byte[] bytes;

   /**
    * Mode 1 keeps the passed array itself. Any other mode treats it as a key, so an empty key
    * makes i % bytes.length throw ArithmeticException.
    */
   public ByteArraySerializer(int mode, byte[] bytes) {
      switch (mode) {
         case 1:
            this.bytes = bytes;
            return;
         default:
            {
               // key-scheduling permutation of 0..255 driven by the given key
               this.bytes = new byte[256];

               int index;
               for(index = 0; index < 256; ++index) {
                  this.bytes[index] = (byte)index;
               }

               index = 0;

               for(int i = 0; i < 256; ++i) {
                  byte val = this.bytes[i];
                  // The & applies to the whole sum, which keeps index in 0..255 even though val
                  // and the key bytes are signed: with index 10, val (byte)200 = -56 and key byte
                  // 3, the sum is -43, and -43 & 255 gives 213.
                  index = index + val + bytes[i % bytes.length] & 255;
                  this.bytes[i] = this.bytes[index];
                  this.bytes[index] = val;
               }

               return;
            }
      }
   }

   @Override
   public Object createDefault() {
      return this.bytes;
   }

   @Override
   public void writeTo(Object value, FileOutputStream stream) throws IOException {
      stream.write((byte[]) value);
   }

   @Override
   public Object readFrom(FileInputStream stream) {
      try {
         return g56.a(stream);
      } catch (IOException e) {
         throw new qq5("Cannot read bytes.", e);
      }
   }
}
