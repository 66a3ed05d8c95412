/*
 * Holds a tile config, a list of content items, metadata and a title in final fields, with a
 * Builder that exposes the same values as plain mutable fields.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class ContentHolder {
    public static final int emptyIndex;

    static {
        emptyIndex = 0;
        DesugarCollections.unmodifiableList(new ArrayList());
    }

    public final HolderConfig config;
    public final List<ContentItem> items;
    public final ContentMetadata metadata;
    public final String title;

    public ContentHolder(HolderConfig tilesConfig, List<ContentItem> list, ContentMetadata contentMetaData, String str) {
        this.config = tilesConfig;
        // The list is stored as given, so later changes made by the caller show through items.
        this.items = list;
        this.metadata = contentMetaData;
        this.title = str;
    }

    public static final class Builder {
        public HolderConfig config;
        public ArrayList items;
        public ContentMetadata metadata;
        public String title;
    }
}
