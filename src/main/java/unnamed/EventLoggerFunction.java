/*
 * Script function "internal.eventLogger" that records an event into an EventSink. It takes a name,
 * a timestamp and a params object, merges each param with the sink's current event and appends the
 * result to the sink's event list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventLoggerFunction extends ScriptFunction {
    public final EventSink eventSink;

    public EventLoggerFunction(EventSink sink) {
        super("internal.eventLogger");
        this.eventSink = sink;
    }

    @Override
    public final ScriptValue call(ScriptContext context, List list) {
        // Checks the argument count against 3 before any argument is indexed, so list.get(0..2)
        // below is not reached with a wrong count.
        ScriptUtils.checkArgCount(this.name, 3, list);
        String eventName = context.evaluator.evaluate(context, (ScriptValue) list.get(0)).toStringValue();
        Evaluator evaluator = context.evaluator;
        // The numeric argument goes through toInteger and is then cast to long, so fractional
        // timestamps lose their fraction.
        long timestamp = (long) ScriptUtils.toInteger(evaluator.evaluate(context, (ScriptValue) list.get(1)).toNumber());
        ScriptValue paramsValue = evaluator.evaluate(context, (ScriptValue) list.get(2));
        // A non-object third argument is treated as no params, which yields an event with an empty
        // map.
        Map params = paramsValue instanceof ScriptObject ? ScriptUtils.toMap((ScriptObject) paramsValue) : new HashMap();
        EventSink sink = this.eventSink;
        HashMap merged = new HashMap();
        // Only keys in the new params are merged, and each is passed the current event's value or
        // null when absent. Keys present only on the current event are not carried into the new
        // event.
        for (String key : (Set<String>) params.keySet()) {
            HashMap current = ((LoggedEvent) sink.currentEvent).params;
            merged.put(key, LoggedEvent.mergeParam(current.containsKey(key) ? current.get(key) : null, params.get(key), key));
        }
        ((ArrayList) sink.events).add(new LoggedEvent(eventName, timestamp, merged));
        return ScriptValue.undefinedValue;
    }
}
