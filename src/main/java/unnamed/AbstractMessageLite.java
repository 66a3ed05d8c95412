/*
 * Base for lite messages that memoizes the serialized size. It asks the subclass for a cached size
 * and, when none is stored, has a SerializedSizer compute and store it. Both size accessors throw
 * UnsupportedOperationException here, so subclasses must override them.
 */
package unnamed;

public abstract class AbstractMessageLite<MessageType extends AbstractMessageLite<MessageType, BuilderType>, BuilderType extends AbstractMessageLite.Builder<MessageType, BuilderType>>
    implements MessageLite {

  protected int memoizedHashCode = 0;

  public int getCachedSize() {
    throw new UnsupportedOperationException();
  }

  // A cached size of -1 means the size has not been computed yet.
  public int computeSerializedSize(SerializedSizer sizer) {
    int msg = getCachedSize();
    if (msg == -1) {
      // The result is stored so that later calls return it without calling the sizer again.
      msg = sizer.computeSize(this);
      this.setCachedSize(msg);
      return msg;
    }
    return msg;
  }

  public void setCachedSize(int size) {
    throw new UnsupportedOperationException();
  }


  public abstract static class Builder<MessageType extends AbstractMessageLite<MessageType, BuilderType>, BuilderType extends Builder<MessageType, BuilderType>>
      implements MessageLiteBuilder, Cloneable {


  }


}
