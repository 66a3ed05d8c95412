/*
 * One Mapper serves three uses chosen by kind: 0 reports the exception and falls back to an IdInfo
 * of null and -1, 1 stores the Result in the holder and returns it unchanged, and any other kind
 * logs the throwable under event 15310 and returns an empty byte array. Input and payload are cast
 * per kind, so a mismatched pair throws ClassCastException.
 */
package unnamed;

public final class DispatchFunction implements Mapper {

  public final int kind;
  public final Object payload;

  public DispatchFunction(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public Object apply(Object object) {
    int kind = this.kind;
    Object payload = this.payload;

    switch (kind) {
      case 0:
        Exception arg = (Exception) object;
        TimedResultProvider target = (TimedResultProvider) payload;
        target.config.report("AppSetIdInfoGmscoreSignal", arg);
        return new IdInfo(null, -1);

      case 1:
        ResultHolder receiver = (ResultHolder) payload;
        Result result = (Result) object;

        receiver.result.set(result);

        return result;

      default:
        Throwable arg2 = (Throwable) object;
        EventLogger logger = (EventLogger) payload;
        logger.logEvent(15310, arg2);
        return new byte[0];
    }

  }

}
