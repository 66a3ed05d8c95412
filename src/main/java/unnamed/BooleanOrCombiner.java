/*
 * Combines a Boolean accumulator with an event, giving true if the accumulator was already true or
 * the event is an ActionSequence.
 */
package unnamed;

public final class BooleanOrCombiner implements Combiner {
    @Override // unnamed.Combiner
    public final Object combine(Object o, Object o1) {
        boolean booleanValue = (Boolean) o;
        rl.Event event = (rl.Event) o1;
        return booleanValue || event instanceof ActionSequence;
    }
}
