/*
 * An immutable holder for a timestamp, a label and a set of tags, stored exactly as passed.
 */
package unnamed;

import java.util.HashSet;

public final class KeyedTagSet
{
    public final String label;
    public final HashSet tags;
    public final Long timestamp;
    
    public KeyedTagSet(final Long timestamp, final String label, final HashSet tags) {
        this.timestamp = timestamp;
        this.label = label;
        this.tags = tags;
    }
}
