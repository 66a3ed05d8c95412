package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds: protobuf-lite's
 * GeneratedMessageLite, the base of the SDK's generated messages, under the name ActorConfig (named so by ConfigMessage2, MessageParser),
 * not rebuilt: only the members that code names. Those SDK code paths are not started by the
 * stand-ins of the public SDKs, so what does work throws UnsupportedOperationException.
 */
public abstract class ActorConfig extends GeneratedMessage {
    public Object dynamicMethod(int method) {
        throw new UnsupportedOperationException();
    }
    public Object dispatch(int a0) {
        throw new UnsupportedOperationException();
    }
}
