/*
 * Calls a reflected method with the event type's ordinal, a context and a flag, then copies the
 * timestamps it returns into the ProtoBuilder2 held by the target. QUERY events also set the query
 * start and end; all events set the collection start and end. Updates run while holding the
 * target's monitor, and each setter is preceded by target.copyOnWrite().
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class SessionSyncTask extends ReflectiveInvocationTask {
    public final EventType eventType;
    public final Context context;
    public final Map parameters;

    public SessionSyncTask(ReflectiveTarget target, ReflectiveSpec spec, EventType eventType, Context context, Map parameters, SettingsStore settings) {
        // The setting read with key 121 is passed through to the base task unchanged.
        super("", "", target, spec, settings.get(121));
        this.eventType = eventType;
        this.context = context;
        this.parameters = parameters;
    }

    @Override
    public final void invokeMethod(Method method, ReflectiveTarget target) throws IllegalAccessException, InvocationTargetException {
        // Parameter looked up and forwarded as the method's third argument.
        Object flag = this.parameters.get("");
        // a missing flag is passed on as true
        Object[] results = (Object[])method.invoke("", Integer.valueOf(this.eventType.ordinal()), this.context, flag == null ? Boolean.TRUE : flag);
        // Throws NullPointerException at once if the method returned null, before the target's
        // monitor is taken.
        results.getClass();
        // Locking the target keeps the up to four copyOnWrite and set steps of one task from
        // interleaving with other code that synchronizes on the same target.
        synchronized(target) {
            if(this.eventType == EventType.QUERY) {
                // missing query values default to -1
                long queryStartTime = ((Long)(results[0] != null ? results[0] : -1L)).longValue();
                target.copyOnWrite();
                ((ProtoBuilder2)target.instance).setQueryStartTime(queryStartTime);
                long queryEndTime = ((Long)(results[1] != null ? results[1] : -1L)).longValue();
                target.copyOnWrite();
                ((ProtoBuilder2)target.instance).setQueryEndTime(queryEndTime);
            }

            // Unlike the query values, entries 2 and 3 have no default, so the array must hold at
            // least four elements and a null here throws NullPointerException.
            long collectionStartTime = ((Long)results[2]).longValue();
            target.copyOnWrite();
            ((ProtoBuilder2)target.instance).setCollectionStartTime(collectionStartTime);
            long collectionEndTime = ((Long)results[3]).longValue();
            target.copyOnWrite();
            ((ProtoBuilder2)target.instance).setCollectionEndTime(collectionEndTime);
        }
    }
}
