/*
 * Encodes a RolloutAssignment as five named fields. The first four are written as objects and the
 * template version is written as a long. The key objects are created once and shared by all calls.
 */
package unnamed;

import java.io.IOException;

public final class RolloutEncoder implements ValueEncoder {
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();
    public static final FieldKey ROLLOUT_ID_KEY = FieldKey.of("rolloutId");
    public static final FieldKey VARIANT_ID_KEY = FieldKey.of("variantId");
    public static final FieldKey PARAMETER_KEY_KEY = FieldKey.of("parameterKey");
    public static final FieldKey PARAMETER_VALUE_KEY = FieldKey.of("parameterValue");
    public static final FieldKey TEMPLATE_VERSION_KEY = FieldKey.of("templateVersion");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        RolloutAssignment rollout = (RolloutAssignment) value;
        FieldWriter fieldWriter = (FieldWriter) context;
        // Fields are always written in this fixed order: rollout id, variant id, parameter key,
        // parameter value, template version.
        fieldWriter.writeObject(ROLLOUT_ID_KEY, rollout.getRolloutId());
        fieldWriter.writeObject(VARIANT_ID_KEY, rollout.getVariantId());
        fieldWriter.writeObject(PARAMETER_KEY_KEY, rollout.getParameterKey());
        fieldWriter.writeObject(PARAMETER_VALUE_KEY, rollout.getParameterValue());
        fieldWriter.writeLong(TEMPLATE_VERSION_KEY, rollout.getTemplateVersion());
    }
}
