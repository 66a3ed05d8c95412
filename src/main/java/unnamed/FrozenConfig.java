/*
 * Copies a ConfigBuilder's fields into a snapshot. flags, options and permissions become
 * unmodifiable views over the builder's sets. items, extras and metadata keep the builder's own
 * objects, so later changes made through the builder still show through.
 */
package unnamed;

import android.os.Bundle;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Set;

public final class FrozenConfig {
    public final String name;
    public final ArrayList items;
    public final Set flags;
    public final Bundle extras;
    public final Bundle metadata;
    public final Set permissions;
    public final Set options;
    public final String tag;
    public final String category;
    public final int priority;
    public final boolean enabled;
    public long lastUpdate = 0;

    public FrozenConfig(ConfigBuilder configSource) {
        name = configSource.name;
        items = configSource.items;
        flags = DesugarCollections.unmodifiableSet(configSource.flags);
        extras = configSource.extras;
        DesugarCollections.unmodifiableMap(configSource.attributes);
        tag = configSource.tag;
        category = configSource.category;
        priority = configSource.priority;
        options = DesugarCollections.unmodifiableSet(configSource.options);
        this.metadata = configSource.metadata;
        this.permissions = DesugarCollections.unmodifiableSet(configSource.permissions);
        enabled = configSource.enabled;
    }

}
