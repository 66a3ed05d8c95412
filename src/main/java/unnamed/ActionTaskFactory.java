/*
 * Builds ActionTask messages from a wrapped BaseMessage, using the shared MessageBuilder3 base for
 * all of its behavior.
 */
package unnamed;

public final class ActionTaskFactory extends MessageBuilder3<ActionTask, ActionTaskFactory> implements MessageAccessor {
    public ActionTaskFactory(BaseMessage baseMessage) {
        super(baseMessage);
    }
}
