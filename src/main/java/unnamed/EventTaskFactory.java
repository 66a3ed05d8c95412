/*
 * Builds EventTask messages from a wrapped BaseMessage, using the shared MessageBuilder3 base.
 */
package unnamed;

public final class EventTaskFactory extends MessageBuilder3<EventTask, EventTaskFactory> implements MessageAccessor {
    public EventTaskFactory(BaseMessage baseMessage) {
        super(baseMessage);
    }
}
