/*
 * Holds one generated message type: setters write fields and record their presence in bitField0_,
 * repeated fields use copy-on-write lists, and dynamicMethod serves the runtime its parser,
 * default instance, builders, new instances and field layout. A single default instance is created
 * and registered when the class loads, and newBuilder builds from it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProtoConfig extends GeneratedMessage implements MessageLite {
    /**
     * Volatile so the double-checked lazy creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile Parser parser;

    /**
     * Static initializers execute in textual order, so this runs before the static block below and
     * registration sees a non-null instance.
     */
    private static final ProtoConfig defaultInstance = new ProtoConfig();

    private ConfigSection section;

    private ConfigSchedule schedule;

    private ConfigAction action;

    private int priority;

    private long timestamp;

    private ConfigTiming timing;

    private ConfigGroup group;

    private ConfigLimits limits;

    /**
     * Presence bits for optional fields; the setters here use 0x1 for mode, 0x4 name, 0x8
     * description, 0x20 icon, 0x40 category, 0x80 badge and 0x2000 extra.
     */
    private int bitField0_;

    private int mode_;

    private int status;

    private ConfigIcon icon;

    private ConfigBadge badge;

    private boolean enabled;

    private boolean visible;

    private boolean pinned;

    private ConfigExtra extra;

    private boolean dismissible;

    /**
     * Holds 2 until case 1 of dynamicMethod writes 1 or 0; case 0 reads it back.
     */
    private byte memoizedIsInitialized = 2;

    private String name = "";

    private String description = "";

    private String title = "";

    private ProtoList entries;

    /**
     * This chain of assignments leaves every list field starting as the same shared
     * ArrayProtoList.EMPTY, which is why each adder copies before writing.
     */
    private ProtoList itemList = entries = ArrayProtoList.EMPTY;

    private String category = "";

    private ProtoList tags = itemList;

    private String headline = "";

    private ByteBlock payload = ByteBlock.EMPTY;

    private String footer = "";

    private ProtoList notes = tags;

    private ProtoList remarks = tags;

    private ProtoList details = tags;

    private String link = "";

    private ProtoList rules = details;

    private ProtoList baseItems = rules;

    private ProtoList extraItems = baseItems;

    private String eventId = "";

    private ProtoList badgeList = extraItems;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }

    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder) defaultInstance.createBuilder();
    }

    public String getName() {
        return this.name;
    }

    public List getEntriesList() {
        return this.entries;
    }

    public String getCategory() {
        return this.category;
    }

    public void setName(final String s) {
        this.bitField0_ |= 0x4;
        this.name = s;
    }

    public void setDescription(final String s) {
        this.bitField0_ |= 0x8;
        this.description = s;
    }

    public void setIcon(final ConfigIcon icon) {
        this.icon = icon;
        this.bitField0_ |= 0x20;
    }

    public void addEntry(final ConfigEntry entry) {
        final ProtoList list = this.entries;
        if (!list.isModifiable()) {
            final int size = list.size();
            // A list that is not modifiable is replaced by a mutable copy with capacity twice its
            // size: 4 elements gives capacity 8, and the empty default gives 0.
            this.entries = list.mutableCopyWithCapacity(size + size);
        }
        this.entries.add(entry);
    }

    public void setCategory(final String s) {
        this.bitField0_ |= 0x40;
        this.category = s;
    }

    public void clearCategory() {
        this.bitField0_ &= ~0x40;
        // Clearing drops the presence bit and restores the default instance's value rather than
        // null.
        this.category = defaultInstance.category;
    }

    public void setBadge(final ConfigBadge badge) {
        this.badge = badge;
        this.bitField0_ |= 0x80;
    }

    public void setExtra(final ConfigExtra extra) {
        this.extra = extra;
        this.bitField0_ |= 0x2000;
    }

    public void addAllNotes(final ArrayList list) {
        final ProtoList current = this.notes;
        if (!current.isModifiable()) {
            final int size = current.size();
            this.notes = current.mutableCopyWithCapacity(size + size);
        }
        // Same copy-on-write step as addEntry, done before MessageBase.addAll appends the whole
        // list.
        MessageBase.addAll(list, this.notes);
    }

    public void addAllRemarks(final ArrayList list) {
        final ProtoList current = this.remarks;
        if (!current.isModifiable()) {
            final int size = current.size();
            this.remarks = current.mutableCopyWithCapacity(size + size);
        }
        MessageBase.addAll(list, this.remarks);
    }

    public void setMode(final int n) {
        // Stored one lower than passed, so setMode(3) stores 2.
        this.mode_ = n - 1;
        this.bitField0_ |= 0x1;
    }

    @Override
    public Object dynamicMethod(final int n, final GeneratedMessage generatedMessage) {
        // The cases below handle ordinals 0 to 6.
        final int method = SwitchHelper.ordinalOf(n);
        switch (method) {
            default: throw null;
            case 6: {
                Parser result = parser;
                // Double-checked locking: the unlocked read skips synchronization once the parser
                // exists, and the second read inside the lock stops two threads from each creating
                // one.
                if (result == null) {
                    synchronized (ProtoConfig.class) {
                        result = parser;
                        if (result == null) {
                            result = new StreamParser(defaultInstance);
                            parser = result;
                        }
                    }
                }
                return result;
            }
            case 5: {
                return defaultInstance;
            }
            case 4: {
                return new ProtoConfigBuilder(defaultInstance);
            }
            case 3: {
                return new ProtoConfig();
            }
            case 2: {
                // field layout read by RawMessageInfo
                final Object[] objects = {"", "", "", "", "", ConfigEntry.class, "", "", "", "", "",
                        "", ConfigKind.VERIFIER, "", TargetKind.VERIFIER, "", "", "", "", "", ConfigRule.class, "", "",
                        "", "", "", "", "", ConfigNote.class, "", "", "", "", ConfigLink.class, "",
                        DisplayKind.VERIFIER, "", ConfigDetail.class, "", ConfigMetric.class, "", "", "", "", "", "",
                        ConfigRemark.class};
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 1: {
                byte b = 1;
                // A null argument records 0 and any other records 1; the method then returns null.
                if (generatedMessage == null) {
                    b = 0;
                }
                this.memoizedIsInitialized = b;
                return null;
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
        }
    }
}
