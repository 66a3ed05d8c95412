/*
 * Encodes a StorageMetrics object by writing its metrics as one field named "storageMetrics". The
 * field's descriptor, built once in the static block, carries a FieldConfig(1) keyed by
 * StorageMetric.class.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements Encoder {
    public final static StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public final static FieldDescriptor storageMetricsDescriptor;

    static {
        FieldConfig fieldConfig = new FieldConfig(1);
        HashMap<Class<?>, Object> map = new HashMap<>();
        map.put(StorageMetric.class, fieldConfig);
        // The map is copied and wrapped unmodifiable, so the descriptor's property map cannot be
        // changed afterwards.
        storageMetricsDescriptor = new FieldDescriptor("storageMetrics", DesugarCollections.unmodifiableMap(new HashMap<>(map)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        StorageMetrics storageMetrics = (StorageMetrics) obj;
        FieldWriter objectEncoderContext = (FieldWriter) obj2;
        objectEncoderContext.writeObject(storageMetricsDescriptor, storageMetrics.metrics);
    }
}
