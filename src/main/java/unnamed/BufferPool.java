/*
 * Pool of 65536-byte buffers. acquire takes a free buffer from the end of pool or allocates a new
 * one, and release and releaseChain push buffers back. allocationCount tracks how many buffers are
 * out. trim, which setTargetSize calls when the target shrinks, drops free buffers beyond what
 * targetSize allows. All state changes run under the instance lock.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class BufferPool implements BufferAllocator {
   private static final int INITIAL_BUFFER_COUNT = 100;

   public ByteArrayHolder[] pool = new ByteArrayHolder[INITIAL_BUFFER_COUNT];

   // Number of free buffers held at the start of pool.
   public int index;

   public int targetSize;

   public int allocationCount;

   public BufferPool() {
      index = 0;
   }

   @Override
   public synchronized void release(ByteArrayHolder allocation) {
      ByteArrayHolder[] pool = this.pool;
      pool[index++] = allocation;
      allocationCount--;
   }

   @Override
   public synchronized void trim() {
      String tag = ClassTagHolder.TAG;
      // Rounds targetSize up to whole 64 KiB buffers, subtracts the buffers still out, and floors
      // the result at 0. For example, targetSize 200000 gives 265535/65536 = 4; with 1 buffer out,
      // 3 free buffers may stay, so an index of 5 drops 2.
      int targetBufferCount = (int) Math.max(0L, (long) ((this.targetSize + 65535) / 65536 - this.allocationCount));
      if (targetBufferCount >= this.index) {
         return;
      } else {
         Arrays.fill(this.pool, targetBufferCount, this.index, (ByteArrayHolder) null);
         this.index = targetBufferCount;
      }
   }

   @Override
   public synchronized void releaseChain(LinkedNode chain) {
      while (chain != null) {
         ByteArrayHolder[] pool = this.pool;
         pool[this.index++] = Objects.requireNonNull((ByteArrayHolder) chain.value);
         allocationCount--;
         chain = (LinkedNode) chain.next;
         // A following node with a null value ends the chain; only nodes before it are returned to
         // the pool.
         if (chain != null && chain.value == null) {
            chain = null;
         }
      }
   }

   @Override
   public synchronized ByteArrayHolder acquire() {
      ByteArrayHolder result;
      int allocCount = ++allocationCount;
      if (index > 0) {
         ByteArrayHolder[] pool = this.pool;
         result = pool[--index];
         if (result == null) {
            throw new NullPointerException();
         }
         pool[index] = null;
      } else {
         result = (ByteArrayHolder) new ByteArrayHolder(new byte[65536]);
         ByteArrayHolder[] oldPool = this.pool;
         int oldLength = oldPool.length;
         // When a new buffer is made, index is 0, so allocCount equals every buffer that exists.
         // Doubling pool once that count exceeds its length leaves a slot for each buffer that
         // comes back through release.
         if ((int) allocCount > oldLength) {
            ByteArrayHolder[] newPool = Arrays.copyOf(oldPool, oldLength + oldLength);
            this.pool = newPool;
         }
      }
      return result;
   }

   public synchronized void setTargetSize(int targetSize) {
      int previous = this.targetSize;
      this.targetSize = targetSize;
      if (targetSize < previous) {
         this.trim();
      }
   }
}
