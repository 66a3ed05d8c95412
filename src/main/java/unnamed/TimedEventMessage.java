/*
 * A lite message for a timed event, with a registered default instance and a dispatch method
 * shaped like other lite messages. Seven of its setters also set one presence bit each in
 * bitField, while the five task-field setters only store their value. New builders come from the
 * default instance.
 */
package unnamed;

import java.io.Console;

public final class TimedEventMessage
    extends LiteMessage implements MessageContract {
  private String locale = "";
  private static volatile MessageParser parser;

  private static final TimedEventMessage DEFAULT_INSTANCE;

  public static TimedEventMessageBuilder newBuilder() {
    // Builders are made from the shared default instance, and the cast fails if createBuilder
    // returns another type.
    return (TimedEventMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  private long durationMs;

  private String token = "";
  private long startTime;

  private String name = "";

  private long endTime;

  @Override
  public final Object dispatch(int method, LiteMessage other) {
    switch (AssetChecker.methodOrdinal(method)) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects =
              new Object[] {
                "",
                "",
                "",
                "",
                EventTypes.VERIFIER,
                "",
                "",
                "",
                ""
              };
          String info = "";
          return new FieldLayoutInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new TimedEventMessage();
      case 4:
        return new TimedEventMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser p = parser;
        if (p == null) {
          synchronized (TimedEventMessage.class) {
            p = parser;
            if (p == null) {
              // Double-checked locking on the volatile field creates the parser only once for the
              // class.
              parser = p = new StreamParser(DEFAULT_INSTANCE);
            }
          }
        }
        return p;
      default:
        // Ordinal 1 and any other unlisted ordinal end here, and throwing null raises a
        // NullPointerException.
        throw null;
    }
  }

  static {
    TimedEventMessage defaultInstance = new TimedEventMessage();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessage.registerDefaultInstance(TimedEventMessage.class, defaultInstance);
  }

  public final void setDurationMs(long value) {
    // Presence bits are: start time 0, end time 1, type 2, name 3, locale 4, duration 5, token 6.
    bitField |= 1 << 5;
    durationMs = value;
  }

  private int type;

  public final void setToken(String value) {
    bitField |= 1 << 6;
    token = value;
  }

  public final void setName(String value) {
    bitField |= 1 << 3;
    name = value;
  }

  public final void setLocale(String value) {
    // getClass throws NullPointerException on a null value before the bit or the field changes.
    value.getClass();
    bitField |= 1 << 4;
    locale = value;
  }

  private int bitField;

  public final void setStartTime(long value) {
    bitField |= 1 << 0;
    startTime = value;
  }

  public final void setEndTime(long value) {
    bitField |= 1 << 1;
    endTime = value;
  }

  /** Stores the given one-based value as zero-based. */
  public final void setType(int value) {
    // For example, setType(3) stores 2; there is no range check, so setType(0) stores -1.
    type = value - 1;
    bitField |= 1 << 2;
  }

  // The task fields the event-batch flush (DispatchTask2 case 14) sets on this message.
  private long elapsedTime;
  private String detail = "";
  private int status;
  private String errorClass = "";
  private String stackTrace = "";

  /**
   * Unlike the setters above, these five touch no bit in bitField.
   */
  public final void setElapsedTime(long value) {
    elapsedTime = value;
  }

  public final void setDetail(String value) {
    detail = value;
  }

  public final void setStatus(int value) {
    status = value;
  }

  public final void setErrorClass(String value) {
    errorClass = value;
  }

  public final void setStackTrace(String value) {
    stackTrace = value;
  }
}
