package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds: protobuf-lite's
 * GeneratedMessageLite, the base of the SDK's generated messages, under the name GeneratedMessage (named so by ConfigMessage, DeviceInfoMessage, ProtoConfig, MessageBuilder3, StreamParser),
 * not rebuilt: only the members that code names. Those SDK code paths are not started by the
 * stand-ins of the public SDKs, so what does work throws UnsupportedOperationException.
 */
public abstract class GeneratedMessage<M, B> {
    public static void registerDefaultInstance(Class type, GeneratedMessage defaultInstance) {
        throw new UnsupportedOperationException();
    }

    public static void registerDefault(Class type, GeneratedMessage defaultInstance) {
        throw new UnsupportedOperationException();
    }

    public static boolean isInitialized(GeneratedMessage message, boolean memoize) {
        throw new UnsupportedOperationException();
    }

    public static GeneratedMessage parsePartial(GeneratedMessage defaultInstance, StreamInput input, ExtensionLookup registry) {
        throw new UnsupportedOperationException();
    }

    public Object dynamicMethod(int method, GeneratedMessage arg) {
        throw new UnsupportedOperationException();
    }

    public Object dispatch(int method, GeneratedMessage arg) {
        throw new UnsupportedOperationException();
    }

    public final Object createBuilder() {
        throw new UnsupportedOperationException();
    }

    public final boolean isMutable() {
        throw new UnsupportedOperationException();
    }

    public final GeneratedMessage newMutableInstance() {
        throw new UnsupportedOperationException();
    }

    public final void markImmutable() {
        throw new UnsupportedOperationException();
    }
}
