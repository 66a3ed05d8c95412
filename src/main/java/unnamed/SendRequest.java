/*
 * An immutable value that holds what is needed to send one event: transport context, transport
 * name, event, a transformer to bytes, and an encoding. equals, hashCode and toString all cover
 * all five fields. Two requests with equal fields are therefore equal and hash alike, so instances
 * can serve as set elements or map keys.
 */
package unnamed;

public final class SendRequest {

  public final EventRequest2 transportContext;
  public final String transportName;
  public final Event event;
  public final Transformer<?, byte[]> transformer;
  public final Encoding encoding;

  /**
   * Arguments are not checked for null. A null field makes equals and hashCode throw
   * NullPointerException, while toString prints it as null.
   */
  public SendRequest(
      EventRequest2 transportContext,
      String transportName,
      Event event,
      Transformer transformer,
      Encoding encoding) {
    this.transportContext = transportContext;
    this.transportName = transportName;
    this.event = event;
    this.transformer = transformer;
    this.encoding = encoding;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SendRequest) {
      SendRequest that = (SendRequest) o;
      // Fields are compared in declaration order, and the comparison stops at the first field that
      // differs.
      return transportContext.equals(that.transportContext) &&
          transportName.equals(that.transportName) &&
          event.equals(that.event) &&
          transformer.equals(that.transformer) &&
          encoding.equals(that.encoding);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, so field order
    // changes the result. Starting from 1, the first step gives 1000003 XOR transportContext's
    // hash. Overflow simply wraps around.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= transportContext.hashCode();
    h$ *= 1000003;
    h$ ^= transportName.hashCode();
    h$ *= 1000003;
    h$ ^= event.hashCode();
    h$ *= 1000003;
    h$ ^= transformer.hashCode();
    h$ *= 1000003;
    h$ ^= encoding.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SendRequest{"
        + "transportContext=" + transportContext + ", "
        + "transportName=" + transportName + ", "
        + "event=" + event + ", "
        + "transformer=" + transformer + ", "
        + "encoding=" + encoding
        + "}";
  }
}
