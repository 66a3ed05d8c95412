package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds: protobuf-lite's
 * GeneratedMessageLite under the name LiteMessage (named so by TimedEventMessage), not rebuilt:
 * only the members that code names. Those SDK code paths are not started by the stand-ins of
 * the public SDKs, so what does work throws UnsupportedOperationException.
 */
public abstract class LiteMessage extends GeneratedMessage {
    public Object dispatch(int method, LiteMessage arg) {
        throw new UnsupportedOperationException();
    }
}
