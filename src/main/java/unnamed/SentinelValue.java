/*
 * A Sentinel subclass that offers one shared instance built with type -1.
 */
package unnamed;

public final class SentinelValue extends Sentinel<Object> {

    public static final SentinelValue MINUS_ONE = new SentinelValue(-1);

    public SentinelValue(int type) {
        super(type);
    }
}
