/*
 * Abstract codec base that passes null to its CodecBase constructor and defines a zero flags
 * constant.
 */
package unnamed;

public abstract class AbstractCodec extends CodecBase implements CodecSpec {

    protected 
    AbstractCodec() {
        super(null);
    }

    public static final int FLAGS_NONE = 0;
}
