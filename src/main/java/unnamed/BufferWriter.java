/*
 * StreamingHasher with a caller-chosen buffer size whose createState returns a new BufferState(0)
 * on each call.
 */
package unnamed;

public final class BufferWriter extends StreamingHasher {

  @Override
  public final Object createState() {
    return new BufferState(0);
  }

  public BufferWriter(int bufferSizeBytes) {
    super(bufferSizeBytes);
  }
}
