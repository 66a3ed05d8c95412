/*
 * Holds a two-way mapping between HashTypeProto and HashVariant for SHA256, SHA384 and SHA512. It
 * also provides an empty byte array and a one-byte zero prefix as shared constants.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.HashMap;

public final class HashTypeConverter implements VerifyPrimitive {
    public static final byte[] EMPTY_BYTES;
    public static final EnumBiMap ALGORITHM_MAP;
    public static final byte[] ZERO_PREFIX;

    static {
        // hashMap maps proto to variant and hashMap2 maps the reverse. Each pair goes into both
        // maps so lookups agree in either direction, and both maps are wrapped unmodifiable before
        // the EnumBiMap is built.
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        HashTypeProto sha256Type = HashTypeProto.SHA256;
        HashVariant sha256Variant = HashVariant.SHA256;
        hashMap.put(sha256Type, sha256Variant);
        hashMap2.put(sha256Variant, sha256Type);
        HashTypeProto sha384Type = HashTypeProto.SHA384;
        HashVariant sha384Variant = HashVariant.SHA384;
        hashMap.put(sha384Type, sha384Variant);
        hashMap2.put(sha384Variant, sha384Type);
        HashTypeProto sha512Type = HashTypeProto.SHA512;
        HashVariant sha512Variant = HashVariant.SHA512;
        hashMap.put(sha512Type, sha512Variant);
        hashMap2.put(sha512Variant, sha512Type);
        ALGORITHM_MAP = new EnumBiMap(DesugarCollections.unmodifiableMap(hashMap), DesugarCollections.unmodifiableMap(hashMap2));
        EMPTY_BYTES = new byte[0];
        ZERO_PREFIX = new byte[]{0};
    }
}
