/*
 * Appends each CountedValue event to an ElementCollector, storing its snapshot in values and the
 * event in elements, then returns the collector; other events leave it unchanged.
 */
package unnamed;

public final class AccumulatorReducer implements Combiner {
    @Override
    public final Object accumulate(Object obj, Object obj2) {
        ElementCollector this_ = (ElementCollector) obj;
        ExecutionContext.Event event = (ExecutionContext.Event) obj2;
        if (event instanceof CountedValue) {
            CountedValue countedValue = (CountedValue) event;
            ExecutionContext value = this_.context;
            Snapshot imVar = countedValue.snapshot();

            Object[] objArr = this_.values;
            // count is the next free slot in both arrays, so each must have room at that index.
            int i = this_.count;
            objArr[i] = imVar;
            
            CountedValue<Object>[] baseArr = this_.elements;
            this_.count = i + 1;
            baseArr[i] = countedValue;
        }
        return this_;
    }
}
