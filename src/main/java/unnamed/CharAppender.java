/*
 * Holds a tagged payload whose meaning depends on mode. In mode 1 it acts as a growable char
 * buffer: append and appendLong fill it, toString turns it into text, and recycle hands the array
 * back to the shared BufferPool2. Modes 0 and 2 only pair an int with a label string or a Request.
 * The buffer paths cast data to char[], so they work only while data holds a char array.
 */
package unnamed;

import java.util.Arrays;

public final class CharAppender {
   public CharAppender(Request jsonDesc, int i) {
      this.mode = 2;
      this.data = jsonDesc;
      this.length = i;
   }

   /**
    * Grows when length + append reaches or passes capacity, to the larger of twice the current
    * length and the needed size; e.g. length 10, append 5 and capacity 15 give 15 <= 15, so the
    * array grows to max(20, 15) = 20.
    */
   public void ensureCapacity(int length, int append) {
      int newLength = length + append;
      char[] cs = (char[]) this.data;
      if (cs.length <= newLength) {
         int newLength2 = length * 2;
         cs = Arrays.copyOf(cs, Math.max(newLength2, newLength));
         this.data = cs;
      }
   }

   public void recycle() {
      BufferPool2 chars = BufferPool2.instance;
      char[] buf = (char[]) this.data;
      synchronized (chars) {
         int cachedSizeBytes = chars.cachedLength;
         // The array is added to the pool only while the pool's total cached chars stay below
         // maxCachedChars; otherwise it is not added, and cachedLength is left unchanged.
         if (buf.length + cachedSizeBytes < BufferLimits.maxCachedChars) {
            chars.cachedLength = cachedSizeBytes + buf.length;
            chars.buffers.addLast(buf);
         }

         UnitValue unitValue = UnitValue.instance;
      }

   }

   public void append(String s) {
      // Fails with NullPointerException on a null string before any state changes.
      s.getClass();
      int length = s.length();
      // An empty string leaves the buffer and length untouched.
      if (length != 0) {
         this.ensureCapacity(this.length, length);
         char[] charArray = (char[]) this.data;
         s.getChars(0, s.length(), charArray, this.length);
         this.length += length;
      }
   }

   public void appendLong(long l) {
      this.append(String.valueOf(l));
   }

   @Override
   public String toString() {
      // Only mode 1 renders the buffer contents; the other modes fall back to Object's identity
      // string.
      switch (this.mode) {
         case 1:
            return new String((char[]) this.data, 0, this.length);
         default:
            return super.toString();
      }
   }

   public CharAppender() {
      this.mode = 1;
   }

   public CharAppender(int version, String label) {
      this.mode = 0;
      this.length = version;
      this.data = label;
   }

   public final int mode;
   public int length;

   public Object data;
}
