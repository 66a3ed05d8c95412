/*
 * Buffers copies of timestamped samples in groups of equal timestamp and passes them to an
 * UpdateListener once more than maxGroups groups are held, releasing the group at the head of the
 * priority queue first. currentGroup collects consecutive samples that share a timestamp. Released
 * sample buffers and emptied groups go into two pools for reuse. maxGroups starts at -1, which
 * means no limit, while 0 forwards every sample directly.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.PriorityQueue;

public final class TimedSampleQueue {
    public final UpdateListener output;
    public final ArrayDeque bufferPool;
    public final ArrayDeque groupPool;
    public final PriorityQueue groups;
    public int maxGroups;
    public SampleGroup currentGroup;

    public TimedSampleQueue(UpdateListener output) {
        this.output = output;
        bufferPool = new ArrayDeque();
        groupPool = new ArrayDeque();
        groups = new PriorityQueue();
        maxGroups = -1;
    }

    /**
     * Lowering the limit releases surplus groups at once, and a negative value fails the
     * precondition.
     */
    public final void setMaxGroups(int maxGroups) {
        Preconditions.f(maxGroups >= 0);
        this.maxGroups = maxGroups;
        trimGroups(maxGroups);
    }

    public final void queueSample(long timeUs, ExtractorInput sampleHolder) {
        // Samples without a timestamp are passed straight through.
        if (timeUs == -9223372036854775807L) {
            output.onUpdate(-9223372036854775807L, sampleHolder);
        } else if (maxGroups == 0) {
            output.onUpdate(timeUs, sampleHolder);
        } else {
            // When the queue is full, a sample earlier than the head group's time is forwarded at
            // once instead of being buffered.
            if (maxGroups != -1 && groups.size() >= maxGroups) {
                SampleGroup oldest = (SampleGroup) groups.peek();
                String tag = ClassTagHolder.TAG;
                if (timeUs < oldest.timeUs) {
                    output.onUpdate(timeUs, sampleHolder);
                    return;
                }
            }

            ExtractorInput sample;
            if (bufferPool.isEmpty()) {
                sample = new ExtractorInput();
            } else {
                sample = (ExtractorInput) bufferPool.pop();
            }
            sample.y(sampleHolder.B());
            // The caller's bytes are copied into a pooled or new buffer, so the queue never keeps
            // sampleHolder itself.
            System.arraycopy(sampleHolder.a, sampleHolder.b, sample.a, 0, sample.B());

            SampleGroup currentGroup = this.currentGroup;
            // A new group starts whenever the timestamp differs from the current group's. Example:
            // times 10, 10, 20, 10 produce the groups {10,10}, {20} and {10}.
            if (currentGroup == null || timeUs != currentGroup.timeUs) {
                ArrayDeque groupPool = this.groupPool;
                SampleGroup group;
                if (groupPool.isEmpty()) {
                    group = new SampleGroup();
                } else {
                    group = (SampleGroup) groupPool.pop();
                }

                ArrayList samples = group.samples;
                // A pooled group must come back empty; trimGroups clears each group before pushing
                // it to the pool.
                Preconditions.f(samples.isEmpty());
                group.timeUs = timeUs;
                samples.add(sample);
                groups.add(group);
                this.currentGroup = group;

                // Trimming runs after the add, so the new group itself can be released if it sits
                // at the head.
                int maxGroups = this.maxGroups;
                if (maxGroups != -1) {
                    trimGroups(maxGroups);
                }
            } else {
                currentGroup.samples.add(sample);
            }
        }
    }

    public final void trimGroups(int maxGroups) {
        // Example: with maxGroups 2 and three groups held, the loop releases one group and stops.
        while (groups.size() > maxGroups) {
            SampleGroup oldest = (SampleGroup) groups.poll();
            String tag = ClassTagHolder.TAG;

            int i = 0;
            ArrayList samples;
            while (true) {
                samples = oldest.samples;
                if (i >= samples.size()) {
                    break;
                }
                long timeUs = oldest.timeUs;
                ExtractorInput sample = (ExtractorInput) samples.get(i);
                // Each sample goes to the listener with its group's timestamp, and its buffer then
                // returns to the pool.
                output.onUpdate(timeUs, sample);
                ExtractorInput sample2 = (ExtractorInput) samples.get(i);
                bufferPool.push(sample2);
                ++i;
            }

            samples.clear();
            SampleGroup cg = currentGroup;
            // If the released group was the current one, currentGroup is cleared. A later sample
            // with the same time then starts a fresh group instead of joining a pooled one.
            if (cg != null && cg.timeUs == oldest.timeUs) {
                currentGroup = null;
            }

            groupPool.push(oldest);
        }
    }
}
