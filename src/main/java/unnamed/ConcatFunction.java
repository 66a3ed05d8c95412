/*
 * Joins events into one comma-separated string: an empty accumulator gives the event's text alone,
 * so A then B yields "A, B".
 */
package unnamed;

/**
 * Concatenates each new event with the current {@code String}.
 */
public final class ConcatFunction implements Combiner {
    @Override public final Object combine(Object acc, Object item) {
        String current = (String) acc;
        EventGroup.Event event = (EventGroup.Event) item;
        current.getClass();
        event.getClass();
        if (current.length() == 0) {
            return event.toString();
        }
        return new StringBuilder(current).append(", ").append(event).toString();
    }
}
