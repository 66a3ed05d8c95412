/*
 * Invokes the inherited reflective static method with no arguments and caches the returned long in
 * the shared cachedId, so later runs reuse it. It then writes that value into the inherited
 * builder's message as the result.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class AdIdLoader extends ReflectiveSignalTask {


    public static final Object lock = new Object();


    public static volatile Long cachedId;

    public AdIdLoader(final SignalHost host, final SignalClient client, final int stateResponse) {
        super(host, "AeJvLHy+YL60Equ2/UpZQs9Ok34RPgGTn80fnG3Dx4JfdgAW65En0T0IJD/U8yYs", "sawjrbkZQHxExWkkVyDhv0h3fWiUMmvl7E2YVLpKa+A=", client, stateResponse, 22);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // The lock is taken only while the value is unset. The recheck inside it stops two racing
        // threads from both invoking the method.
        if (cachedId == null) {
            Object lock;
            lock = AdIdLoader.lock;
            synchronized (lock) {
                if (cachedId == null) cachedId = (Long) method.invoke(null, null);
            }
        }
        final MessageBuilder3 messageBuilder3 = this.builder;
        synchronized (messageBuilder3) {
            final long longValue = cachedId;
            messageBuilder3.ensureMutable();
            ((ProtoBuilder2) messageBuilder3.message).setResult(longValue);
        }
    }
}
