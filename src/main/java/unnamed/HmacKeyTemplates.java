/*
 * Holds constants built once in a static initializer. Two key manager entries each pair
 * AdLoadResult with a proto class and a dispatcher or serializer. A key type record pairs the HMAC
 * key proto with index 3 and its type URL. Fixed parser, request mode and version 2 values
 * complete the set.
 */
package unnamed;

public final class HmacKeyTemplates {
    public static final KeyManagerEntry hmacKeyManagerWrapper;
    public static final KeyManagerEntry hmacPrivateKeyWrapper;
    public static final KeyTypeInfo hmacKeyType;
    public static final VersionParser keyVersionParser;
    public static final RequestMode keyFormatSerializer;
    public static final int keyVersion;

    static {
        Class c = AdLoadResult.class;
        Class keyFormatProtoClass = KeyFormatProto.class;
        MultiDispatcher localDispatcher = MultiDispatcher.TYPE_22;
        hmacKeyManagerWrapper = new KeyManagerEntry(c, keyFormatProtoClass, localDispatcher);
        Class adLoadResultClass = AdLoadResult.class;
        Class hmacKeyProtoClass = HmacKeyProto.class;
        HmacKeyProtoSerializer hmacSerializer = HmacKeyProtoSerializer.INSTANCE;
        hmacPrivateKeyWrapper = new KeyManagerEntry(adLoadResultClass, hmacKeyProtoClass, hmacSerializer);
        // Runs after both entries are created and before hmacKeyType, so the key type record is
        // only built once this call returns.
        ProtoRuntime.ensureInitialized();
        int idx = 3;
        hmacKeyType = new KeyTypeInfo(idx, hmacKeyProtoClass, "type.googleapis.com/google.crypto.tink.HmacKey");
        keyVersionParser = VersionParser.DEFAULT;
        keyFormatSerializer = RequestMode.EMPTY;
        keyVersion = 2;
    }
}
