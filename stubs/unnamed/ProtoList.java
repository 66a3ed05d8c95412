package unnamed;

import java.util.List;
/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DeviceInfoMessage, MultiTypeDelegate, ProtoConfig), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public interface ProtoList extends List {
    default boolean isModifiable() {
        throw new UnsupportedOperationException();
    }

    default ProtoList mutableCopyWithCapacity(int capacity) {
        throw new UnsupportedOperationException();
    }

    default ProtoList mutableCopy(int capacity) {
        throw new UnsupportedOperationException();
    }

    default boolean isMutable() {
        throw new UnsupportedOperationException();
    }
}
