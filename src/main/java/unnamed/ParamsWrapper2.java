/*
 * Builds and wraps key template parameters, pairing the template message with its resolved type
 * URL and output prefix type. newKeysetHandle maps the prefix type to its wire value, fills a new
 * template builder and passes the built message to fromProto. fromProto resolves the type URL
 * through KeyTypeRegistry and maps the wire value back. The two mappings must stay in step, with s
 * through x matching wire values 2 through 7.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ParamsWrapper2 implements SerializedParameters {

    public final KeyTemplateMessage keyset;

    public final KeyTypeUrl primitiveSet;

    public final OutputPrefixType prefixType;

    public ParamsWrapper2(
            KeyTemplateMessage keyset, KeyTypeUrl primitiveSet, OutputPrefixType prefixType) {
        this.keyset = keyset;
        this.primitiveSet = primitiveSet;
        this.prefixType = prefixType;
    }

    public static ParamsWrapper2 newKeysetHandle(
            String keyTypeUrl, OutputPrefixType prefixType, ByteArrayLiteral value)
            throws GeneralSecurityException {
        int outputPrefixType;

        MessageBuilder3 keyBuilder = KeyTemplateMessage.newBuilder();
        // ensureMutable is called before every setter, because each write goes straight to the
        // builder's message.
        keyBuilder.ensureMutable();
        ((KeyTemplateMessage) keyBuilder.message).setTypeUrl(keyTypeUrl);
        if (prefixType == OutputPrefixType.s) {
            outputPrefixType = 2;
        } else if (prefixType == OutputPrefixType.t) {
            outputPrefixType = 3;
        } else if (prefixType == OutputPrefixType.u) {
            outputPrefixType = 4;
        } else if (prefixType == OutputPrefixType.v) {
            outputPrefixType = 5;
        } else if (prefixType == OutputPrefixType.w) {
            outputPrefixType = 6;
        } else if (prefixType == OutputPrefixType.x) {
            outputPrefixType = 7;
        } else {
            // Any prefix type outside s to x is rejected, and the exception message names its r
            // value.
            throw new GeneralSecurityException("Unknown OutputPrefixType ".concat(prefixType.r));
        }
        keyBuilder.ensureMutable();
        ((KeyTemplateMessage) keyBuilder.message).setOutputPrefixTypeValue(outputPrefixType);
        keyBuilder.ensureMutable();
        ((KeyTemplateMessage) keyBuilder.message).setValue(value);
        return fromProto((KeyTemplateMessage) keyBuilder.build());
    }

    public static ParamsWrapper2 fromProto(KeyTemplateMessage template)
            throws GeneralSecurityException {
        KeyTypeUrl primitiveSet = KeyTypeRegistry.encode(template.getTypeUrl());
        // Wire values start at 2, so subtracting 2 gives a 0-based case: the value 4 becomes index
        // 2, which maps to u.
        int index = template.getOutputPrefixTypeValue() - 2;
        OutputPrefixType prefixType;
        switch (index) {
            case 0:
                prefixType = OutputPrefixType.s;
                break;
            case 1:
                prefixType = OutputPrefixType.t;
                break;
            case 2:
                prefixType = OutputPrefixType.u;
                break;
            case 3:
                prefixType = OutputPrefixType.v;
                break;
            case 4:
                prefixType = OutputPrefixType.w;
                break;
            case 5:
                prefixType = OutputPrefixType.x;
                break;
            default:
                // The message reports the shifted index, so a wire value of 9 appears as 7.
                throw new GeneralSecurityException(
                        "Unknown OutputPrefixType ".concat(Integer.toString(index)));
        }
        return new ParamsWrapper2(template, primitiveSet, prefixType);
    }

}
