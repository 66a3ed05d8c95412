/*
 * Reads a node tree where each child is named by a class and holds named entries of that class.
 * read resolves each child's class, then visitFields reads every entry and registers it in
 * primaryHandler by name and type. When all children are done, read returns secondaryHandler.
 */
package unnamed;

public final class FieldMappingConverter extends ObjectReader.FieldHandler<SkinAtlasBuilder> {
    public final SkinAtlasBuilder primaryHandler;
    public final SkinAtlasBuilder secondaryHandler;

    public FieldMappingConverter(SkinAtlasBuilder primaryHandler, SkinAtlasBuilder secondaryHandler) {
        this.primaryHandler = primaryHandler;
        this.secondaryHandler = secondaryHandler;
    }

    public final void visitFields(ObjectReader reader, Class type, Node node) {
        // Entries read for SkinAtlasBuilder.Styles are registered under TextureRegion instead.
        Class resourceType = type == SkinAtlasBuilder.Styles.class ? TextureRegion.class : type;
        SkinAtlasBuilder primaryHandler = this.primaryHandler;

        for (Node entry = node.child; entry != null; entry = entry.next) {
            Object readValue = reader.readValue(type, null, entry);
            // Entries that read as null are skipped, not registered.
            if (readValue != null) {
                try {
                    primaryHandler.register(entry.name, readValue, resourceType);
                    // A subclass of TextureRegion is registered twice, under its own type and
                    // under TextureRegion, so lookups by either type find it.
                    if (resourceType != TextureRegion.class && TextureRegion.class.isAssignableFrom(resourceType)) {
                        primaryHandler.register(entry.name, readValue, TextureRegion.class);
                    }
                } catch (Exception exception) {
                    throw new SerializationException("Error reading " + type.getSimpleName() + ": " + entry.name, exception);
                }
            }
        }
    }

    @Override
    public final Object read(ObjectReader reader, Node node) {
        Node child = node.child;
        while (child != null) {
            try {
                String mappedClassName = child.name;
                // The registry lookup by name comes first and loading the class by name is the
                // fallback; a failed lookup becomes a SerializationException.
                Class currentType = reader.registry.findClass(mappedClassName);
                if (currentType == null) {
                    currentType = MultiDispatcher.loadClass(child.name);
                }
                visitFields(reader, currentType, child);
                child = child.next;
            } catch (ClassLookupException exception) {
                throw new SerializationException(exception);
            }
        }
        return this.secondaryHandler;
    }
}
