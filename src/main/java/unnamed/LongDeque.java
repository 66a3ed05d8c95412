/*
 * A circular queue of longs. poll removes from head and wraps it with mask; for example, head 7
 * with mask 7 becomes 0.
 */
package unnamed;

public final class LongDeque {
  public long[] elements;
  public int head;
  public int tail;
  public int mask;
  public int size;

  public final long poll() {
    if (size == 0) {
      Errors.noSuchElement();
      return 0L;
    }
    var result = elements[head];
    head = (head + 1) & mask;
    size--;
    return result;
  }

}
