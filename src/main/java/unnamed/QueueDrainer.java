/*
 * Each drain call takes one pending entry from a deque kept in a ValueHolder, checks it against
 * the response buffer, reports its sequence to the listener and may trim the buffer. An empty
 * Optional means success; otherwise an EMPTY or FAILED status is returned.
 */
package unnamed;

import j$.util.Optional;

import java.util.ArrayDeque;

public final class QueueDrainer {

  public final ResponseQueue buffer;
  public final SequenceListener listener;
  public final ValueHolder queue;

  public QueueDrainer(ResponseQueue buffer, SequenceListener listener) {
    super();
    this.buffer = buffer;
    this.listener = listener;
    this.queue = new ValueHolder(4);
  }

  public final Optional drain() {

    DrainStatus error;
    try {
      // Never taken; these keep the checked exceptions below catchable.
      if (false) {
        throw (ClosedException) null;
      }
      if (false) {
        throw (UnexpectedStateException) null;
      }
      if (false) {
        throw (UnexpectedDataException) null;
      }
      final ArrayDeque deque = (ArrayDeque) queue.value;
      if (deque.isEmpty()) {
        throw new AbortException();
      }
      final PendingEntry pending = (PendingEntry) deque.pop();
      long fullSeq = pending.fullSeq;
      long streamSeq = pending.streamSeq;
      long unfilteredSize = pending.unfilteredSize;

      final ResponseQueue buffer = this.buffer;
      // A stream sequence beyond the buffer's size fails the drain before the listener hears of
      // the entry, and the popped entry is not put back.
      if (buffer.size < streamSeq) {
        error = DrainStatus.FAILED;
        return Optional.of(error);
      }
      listener.onSequence(fullSeq);
      // Only entries with zero unfiltered size trim the buffer, polling until its size no longer
      // exceeds the stream sequence.
      if (unfilteredSize == 0) {
        while (buffer.size > streamSeq) {
          buffer.poll();
        }
      }
    } catch (AbortException emptyError) {
      return Optional.of(DrainStatus.EMPTY);
    } catch (ClosedException closedError) {
      return Optional.of(DrainStatus.FAILED);
    } catch (UnexpectedStateException | UnexpectedDataException e) {
      throw new AssertionError(ErrorMessages.format(""), e);
    }
    return Optional.empty();
  }
}
