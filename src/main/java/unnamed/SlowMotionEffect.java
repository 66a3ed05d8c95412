/*
 * Metadata entry that holds a list of motion segments. The constructor rejects any list in which a
 * segment starts before the previous one ends. Equality and hashing depend only on the segment
 * list, and apply adds nothing to the builder. The list reference is stored as given, so later
 * changes to the caller's list show up in equals, hashCode and toString.
 */
package unnamed;

import java.util.ArrayList;

public final class SlowMotionEffect implements MetadataEntry {

    public final ArrayList segments;

    public  SlowMotionEffect(ArrayList<MotionSegment> segments) {
        this.segments = segments;
        boolean segmentsAreOrdered = true;
        // Empty and single-segment lists pass unchecked.
        if (!segments.isEmpty()) {
            long previousEndTimeMs = segments.get(0).end;
            boolean seen = false;
            for (int index = 1; index < segments.size(); index++) {
                // Touching segments are allowed: 0-100 then 100-200 passes because 100 is not
                // below 100. Segments 0-100 then 50-150 fail the check.
                if (((MotionSegment) segments.get(index)).start < previousEndTimeMs) {
                    seen = true;
                    break;
                }

                previousEndTimeMs = ((MotionSegment) segments.get(index)).end;
            }

            segmentsAreOrdered = !seen;
        }

        ArgumentChecks.checkArgument(segmentsAreOrdered);
    }

    @Override
    public final void apply(MetadataBuilder segmentInfo) {
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }

        if (o != null) {
            Class<?> clazz = o.getClass();
            // The check demands the exact class rather than instanceof, so subclasses never
            // compare equal.
            if (SlowMotionEffect.class != clazz) {
                equal = false;
            }
        } else {
            equal = false;
        }

        if (!equal) {
            return false;
        }

        SlowMotionEffect that = (SlowMotionEffect) o;
        return segments.equals(that.segments);
    }

    @Override
    public final int hashCode() {
        return segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + segments;
    }
}
