/*
 * Immutable stamp pairing a tag with a sequence, generation, timestamp and flags, where -1 marks
 * an unset int. equals and hashCode cover all five fields, while matchesIgnoringFlags compares
 * only the first four.
 */
package unnamed;

public final class ValueStamp {
    public final int flags;
    public final int generation;
    public final int sequence;
    public final long timestamp;
    public final Object tag;
    
    public ValueStamp(long timestamp, Object tag) {
        // Sequence, generation and flags all default to -1 here.
        this(tag, -1, -1, timestamp, -1);
    }
    
    public ValueStamp(int flags, long timestamp, Object tag) {
        this(tag, -1, -1, timestamp, flags);
    }

    public ValueStamp(Object tag, int sequence, int generation, long timestamp, int flags) {
        this.tag = tag;
        this.sequence = sequence;
        this.generation = generation;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    public final ValueStamp withTag(Object newTag) {
        // Returns this when the tag is equal, so no new object is made; a null tag throws here.
        if (tag.equals(newTag)) {
            return this;
        }
        return new ValueStamp(newTag, sequence, generation, timestamp, flags);
    }

    public final boolean hasSequence() {
        return (sequence != -1);
    }

    public final boolean matchesIgnoringFlags(ValueStamp other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        return tag.equals(other.tag) && sequence == other.sequence && generation == other.generation && timestamp == other.timestamp;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValueStamp)) {
            return false;
        }
        ValueStamp other = (ValueStamp) o;
        // Only flags separate this from matchesIgnoringFlags, so two stamps can match while being
        // unequal.
        return matchesIgnoringFlags(other) && flags == other.flags;
    }

    public final int hashCode() {
        // Standard 31-multiplier hash seeded with 17 (17 * 31 = 527); casting the timestamp to int
        // drops its high 32 bits, so stamps that differ only there collide.
        return (((((((tag.hashCode() + 527) * 31) + sequence) * 31) + generation) * 31) + ((int) timestamp)) * 31 + flags;
    }
}
