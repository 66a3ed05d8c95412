package unnamed;

import java.util.AbstractList;
/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: MultiTypeDelegate), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class IntList extends AbstractList<Integer> {
    public final int[] array;
    public final int start;
    public final int end;

    public IntList(int[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public Integer get(int index) {
        return array[start + index];
    }

    @Override
    public int size() {
        return end - start;
    }
}
