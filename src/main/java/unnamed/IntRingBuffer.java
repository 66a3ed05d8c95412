/*
 * Growable ring buffer of ints. push writes at tail, and when tail catches up with head the array
 * doubles so that the oldest value lands at index 0. Capacity stays a power of two, so mask wraps
 * indices.
 */
package unnamed;

public final class IntRingBuffer {
  public int mask;
  public int[] buffer;
  public int tail;
  public int head;

  public IntRingBuffer() {
    this.mask = 7;
    this.buffer = new int[8];
  }

  public final void push(int value) {
    int[] buffer = this.buffer;
    int index = this.tail;
    buffer[index] = value;
    int newTail = (index + 1) & this.mask;
    this.tail = newTail;
    if (newTail == this.head) {
      int capacity = buffer.length;
      int remaining = capacity - this.head;
      int newCapacity = capacity + capacity;
      int[] newBuffer = new int[newCapacity];
      // With capacity 8 and head 3, slots 3 to 7 come first and slots 0 to 2 follow; tail then
      // becomes 8 and mask 15.
      System.arraycopy(buffer, this.head, newBuffer, 0, remaining);
      System.arraycopy(this.buffer, 0, newBuffer, remaining, this.head);
      this.buffer = newBuffer;
      this.head = 0;
      this.tail = capacity;
      this.mask = newCapacity - 1;
    }
  }
}
