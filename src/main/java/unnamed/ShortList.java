/*
 * Growable list of primitive shorts backed by an array that starts with 16 slots. size counts the
 * used prefix, and only that prefix takes part in equals, hashCode and toString. add and
 * ensureCapacity both grow to at least 1.75 times the current size, with a floor of 8.
 */
package unnamed;

public final class ShortList {
   public final void add(short value) {
      int i = this.size;
      short[] arr = this.elements;
      if (i == arr.length) {
         // Growth example: a full 16-slot array grows to (int)(16 * 1.75) = 28 slots, and a size
         // of 0 uses the floor of 8.
         int preProfit = (int) ((float) i * 1.75F);
         int newCap = Math.max(8, preProfit);
         short[] newArr = new short[newCap];
         // The source offset 0 >> 1 is 0, so only the first size elements move to the new array.
         System.arraycopy(arr, 0 >> 1, newArr, 0, Math.min(this.size, newCap));
         arr = newArr;

         this.elements = newArr;
      }

      i = this.size;
      this.size = i + 1;
      // After growth arr already points at the new array, so this store lands in elements.
      arr[i] = value;
   }

   public final void ensureCapacity(int extra) {
      if (extra < 0) {
         // A negative extra is rejected with an illegal-argument error whose message includes the
         // value.
         RolloutParameterAdapter.throwIllegalArgument(DebugPrinter.concat(extra, "additionalCapacity must be >= 0: "));
      } else {
         int desiredSize = this.size + extra;
         if (desiredSize > this.elements.length) {
            int newSize = (int) ((float) this.size * 1.75F);
            // The new capacity is the largest of 8, the exact need and 1.75 times size; e.g. size
            // 10 with extra 20 in a 16-slot array gives max(8, 30, 17) = 30.
            int newCap = Math.max(Math.max(8, desiredSize), newSize);
            short[] newArr = new short[newCap];
            System.arraycopy(this.elements, 0 >> 1, newArr, 0, Math.min(this.size, newCap));
            this.elements = newArr;
         }

      }
   }

   @Override
   public final boolean equals(Object o) {
      // Only the first size elements are compared, so lists with different spare capacity can
      // still be equal.
      if (o != this) {
         if (o instanceof ShortList) {
            ShortList otherList = (ShortList) o;
            if (this.size != otherList.size) {
               return false;
            }
            short[] mine = this.elements;
            short[] theirs = otherList.elements;
            for (int i = 0; i < this.size; i++) {
               if (mine[i] != theirs[i]) {
                  return false;
               }
            }
            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      short[] arr = this.elements;
      int hash = 1;
      int count = this.size;
      int index = 0;
      while (index < count) {
         // Uses the same multiply-by-31 scheme as Arrays.hashCode over the used prefix; e.g. [1,
         // 2] gives (31 + 1) * 31 + 2 = 994.
         hash = hash * 31 + arr[index];
         ++index;
      }

      return hash;
   }

   @Override
   public final String toString() {
      String result;
      label31:
      {
         // Output looks like a java.util list, e.g. [3, -1], or [] when the list is empty.
         if (this.size == 0) {
            result = "[]";
         } else {
            short[] arr = this.elements;
            StringBuilder builder = new StringBuilder(32);
            builder.append('[');
            builder.append(arr[0]);

            for (int i = 1; i < this.size; ++i) {
               builder.append(", ");
               builder.append(arr[i]);
            }

            builder.append(']');
            result = builder.toString();
         }

         return result;
      }

   }

   public ShortList() {
      this.elements = new short[16];

   }

   public int size;
   public short[] elements;
}
