/*
 * Maps a result according to kind. Kind 0 pairs the payload string with the argument Session in a
 * SessionResult2. Any other kind treats the payload as Telemetry and the argument as an ErrorCode.
 */
package unnamed;

public final class ResultMapper2
        implements Mapper {
    public final int kind;
    public final Object payload;

    public ResultMapper2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object arg) {
        switch (this.kind) {
            default: {
                Telemetry telemetry = (Telemetry) this.payload;
                ErrorCode errorCode = (ErrorCode) arg;
                // A failing code is logged as event 15204 with its name and then ends the call
                // with SessionException; a success yields 0.
                if (!StatusUtils.isSuccess(errorCode)) {
                    telemetry.eventLogger.log(15204, errorCode.name());
                    throw new SessionException(0);
                }
                return 0;
            }
            case 0: 
        }
        return new SessionResult2((String) this.payload, (Session) arg);
    }
}
