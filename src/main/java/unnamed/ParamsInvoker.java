/*
 * Reflective task that gathers long values from a map into a nine-slot array. It calls a method
 * with that array and the collection mode's ordinal. It then copies the returned longs into the
 * target's SignalMessage, one setter per value. The superclass receives the two strings, the
 * target, the spec and a logger derived from the given one; this subclass supplies only
 * invokeMethod.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

public final class ParamsInvoker extends ReflectiveInvocationTask {
    public ParamsInvoker(ReflectiveTarget target, ReflectiveSpec spec, CollectionMode timestamp, Map params, SignalLogger logger) {
        super(
            "",
            "",
            target,
            spec,
            logger.forCode(122));
        mode = timestamp;
        this.params = params;
    }

    @Override
    public final void invokeMethod(Method method, ReflectiveTarget target) throws IllegalAccessException, InvocationTargetException {
        Long[] v = new Long[9];
        Long none = -1L;
        // Pre-filling means every slot already holds a non-null Long before the map lookups.
        Arrays.fill(v, none);
        Map params = this.params;
        // Missing entries fall back to -1.
        Long value = (Long) params.get("");
        v[0] = value == null ? none : value;
        value = (Long) params.get("");
        v[1] = value == null ? none : value;
        value = (Long) params.get("");
        v[2] = value == null ? none : value;
        value = (Long) params.get("");
        v[3] = value == null ? none : value;
        value = (Long) params.get("");
        v[4] = value == null ? none : value;
        value = (Long) params.get("");
        v[5] = value == null ? none : value;
        value = (Long) params.get("");
        v[6] = value == null ? none : value;
        value = (Long) params.get("");
        v[7] = value == null ? none : value;
        value = (Long) params.get("");
        v[8] = value == null ? none : value;
        // A second pass turns any remaining null into -1, so the callee gets no null elements.
        for (int i = 0; i < 9; i++) {
            if (v[i] == null) {
                v[i] = none;
            }
        }

        // The method gets the array and the mode's ordinal, for example 0 for the first
        // CollectionMode constant. It must return a Long array with at least eight elements.
        Long[] longs = (Long[]) method.invoke("", v, mode.ordinal());
        // getClass throws NullPointerException for a null result, before the lock is taken.
        longs.getClass();
        // All eight writes happen under the target's monitor, so other code that locks target sees
        // them as one update.
        synchronized (target) {
            long first = longs[0];
            // target.instance is read again after each copyOnWrite call instead of being cached.
            // Result elements 0 to 7 fill the eight fields in order.
            target.copyOnWrite();
            ((SignalMessage) target.instance).setFirstValue(first);
            long second = longs[1];
            target.copyOnWrite();
            ((SignalMessage) target.instance).setSecondValue(second);
            long third = longs[2];
            target.copyOnWrite();
            ((SignalMessage) target.instance).setThirdValue(third);
            long fourth = longs[3];
            target.copyOnWrite();
            ((SignalMessage) target.instance).setFourthValue(fourth);
            long fifth = longs[4];
            target.copyOnWrite();
            ((SignalMessage) target.instance).setFifthValue(fifth);
            long sixth = longs[5];
            target.copyOnWrite();
            ((SignalMessage) target.instance).setSixthValue(sixth);
            long seventh = longs[6];
            target.copyOnWrite();
            ((SignalMessage) target.instance).setSeventhValue(seventh);
            long eighth = longs[7];
            target.copyOnWrite();
            ((SignalMessage) target.instance).setEighthValue(eighth);
        }
    }

    public final CollectionMode mode;
    public final Map params;
}
