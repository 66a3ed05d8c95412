/*
 * Codec for map-valued fields that collects entries into a LinkedHashMap, so they keep insertion
 * order. Its descriptor pairs KeyCodec's key descriptor with the entry builder's descriptor. The
 * remaining overrides let MapLikeCodec create, size, iterate and finish the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapFieldCodec<K, V> extends MapLikeCodec {
    public final LinkedMapDescriptor descriptor;

    public MapFieldCodec(BidirectionalSource entryBuilder) {
        super(entryBuilder);
        // Reading the instance makes sure KeyCodec is initialised before its descriptor is used.
        KeyCodec keyCodec = KeyCodec.instance;
        PrimitiveDescriptor primitiveDescriptor = KeyCodec.descriptor;
        TypeDescriptor elementBuilder = entryBuilder.getDescriptor();
        this.descriptor = new LinkedMapDescriptor(primitiveDescriptor, elementBuilder);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object newBuilder() {
        return new LinkedHashMap();
    }

    @Override
    public final int builderSize(Object obj) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
        // Twice the entry count: a map with 3 entries gives 6.
        return linkedHashMap.size() << 1;
    }

    @Override
    public final Iterator iterator(Object obj) {
        Map map = (Map) obj;
        return map.entrySet().iterator();
    }

    @Override
    public final int collectionSize(Object obj) {
        Map map = (Map) obj;
        return map.size();
    }

    @Override
    public final Object toResult(Object obj) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
        // The builder map itself is the result, with no copy, so later changes to it also show in
        // the result.
        return linkedHashMap;
    }
}
