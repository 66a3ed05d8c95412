/*
 * Registers the AES-GCM key type once, at class load, as four shared entries: a parameters
 * serializer, a parameters parser, a key-format manager and a key parser. The two parser entries
 * use the same parsed type URL. Two converters translate between the parameter variant and the
 * serialized OutputPrefixType and throw GeneralSecurityException for any value they do not handle.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AesGcmProtoRegistry {

    public static final ParamsSerializerEntry aesGcmKeyManager;

    public static final ParamsParserEntry aesGcmKeySerializer;

    public static final KeyFormatManager aesGcmKeyFormatManager;

    public static final KeyParserEntry aesGcmKeyParser;

    static {
        // Parsed once so that both parser entries refer to the same type URL object.
        KeyTypeUrl typeUrl = KeyTypeRegistry.parseTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmKey");
        aesGcmKeyManager = new ParamsSerializerEntry(AesGcmParams.class, MultiDispatcher.TYPE_21);
        aesGcmKeySerializer = new ParamsParserEntry(typeUrl, FieldEncoding.PARSER);
        aesGcmKeyFormatManager = new KeyFormatManager(DetailRequest.class, ConsumerFlags.SERIALIZER);
        aesGcmKeyParser = new KeyParserEntry(typeUrl, KeyParseDispatcher.PARSER);
    }

    public static OutputPrefixType toOutputPrefixType(InitModule variant) throws GeneralSecurityException {
        // A null variant fails in equals with a NullPointerException rather than reaching the
        // GeneralSecurityException.
        if (variant.equals(InitModule.TINK)) {
            return OutputPrefixType.TINK;
        }
        if (variant == InitModule.CRUNCHY) {
            return OutputPrefixType.CRUNCHY;
        }
        if (variant == InitModule.NO_PREFIX) {
            return OutputPrefixType.RAW;
        }
        String message = String.valueOf(variant);
        throw new GeneralSecurityException(message.length() != 0 ? "Unable to serialize variant: ".concat(message) : new String("Unable to serialize variant: "));
    }

    public static InitModule toVariant(OutputPrefixType prefix) throws GeneralSecurityException {
        if (prefix == OutputPrefixType.TINK) {
            return InitModule.TINK;
        }
        // LEGACY and CRUNCHY both become CRUNCHY, so parsing LEGACY and serializing the result
        // gives back CRUNCHY.
        if (prefix == OutputPrefixType.CRUNCHY || prefix == OutputPrefixType.LEGACY) {
            return InitModule.CRUNCHY;
        }
        if (prefix == OutputPrefixType.RAW) {
            return InitModule.NO_PREFIX;
        }
        String name = prefix.label;
        throw new GeneralSecurityException(name.length() != 0 ? "Unable to parse OutputPrefixType: ".concat(name) : new String("Unable to parse OutputPrefixType: "));
    }

}
