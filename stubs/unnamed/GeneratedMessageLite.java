package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds: protobuf-lite's
 * GeneratedMessageLite, the base of the SDK's generated messages, under the name GeneratedMessageLite (named so by ProtoMessage),
 * not rebuilt: only the members that code names. Those SDK code paths are not started by the
 * stand-ins of the public SDKs, so what does work throws UnsupportedOperationException.
 */
public abstract class GeneratedMessageLite<M, B> extends GeneratedMessage<M, B> {
    public Object y(int method, GeneratedMessageLite arg) {
        throw new UnsupportedOperationException();
    }
}
