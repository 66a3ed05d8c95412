/*
 * Holds four key-template constants built once in the static initializer, and maps a KeyVariant to
 * its serialized template. kmsEnvelopeTemplate and hmacTemplate share one KeyTypeId made from a
 * Tink KMS AEAD type URL.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyTemplates {
    public static final AeadKeyTemplate aeadTemplate;
    public static final KmsEnvelopeKeyTemplate kmsEnvelopeTemplate;
    public static final AesSivKeyTemplate aesSivTemplate;
    public static final HmacKeyTemplate hmacTemplate;

    static {
        KeyTypeId typeUrl = KeyTypes.of("type.googleapis.com/google.crypto.tink.KmsAeadKey");
        aeadTemplate = new AeadKeyTemplate(AeadKey.class, App.SERIALIZE_KMS_PARAMETERS);
        kmsEnvelopeTemplate = new KmsEnvelopeKeyTemplate(typeUrl, KeyFormat.PARSE_KMS_PARAMETERS);
        aesSivTemplate = new AesSivKeyTemplate(AesSivKey.class, AesSivKeyFormat.SERIALIZE_KMS_KEY);
        hmacTemplate = new HmacKeyTemplate(typeUrl, Validator.PARSE_KMS_KEY);
    }

    public static KeyTemplateProto serializeVariant(KeyVariant keyVariant) throws GeneralSecurityException {
        // Only TINK and RAW map to templates. Every other variant ends in a
        // GeneralSecurityException that includes its name.
        if (keyVariant.equals(KeyVariant.TINK)) {
            return KeyTemplateProto.TINK_TEMPLATE;
        }
        if (keyVariant != KeyVariant.RAW) {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(keyVariant.name));
        }
        return KeyTemplateProto.RAW_TEMPLATE;
    }
}
