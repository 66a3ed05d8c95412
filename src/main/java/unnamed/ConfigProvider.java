/*
 * Returns a fixed value chosen by kind: kind 0 gives the string banner, kind 1 gives null, and any
 * other kind gives a new SignalRequest of type SIGNALS.
 */
package unnamed;

public final class ConfigProvider implements InstanceFactory {
    public final int kind;

    public ConfigProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return "banner";
            case 1:
                return null;
        }
        return new SignalRequest("", SignalType.SIGNALS);
    }
}
