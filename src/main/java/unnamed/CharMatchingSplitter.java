/*
 * Splitter iterator that treats each single character accepted by matcher as a separator. It scans
 * forward from the given index, returns -1 when no character matches, and makes each separator end
 * one character after it starts.
 */
package unnamed;

public final class CharMatchingSplitter extends SeparatorIterator {
    public final CharPredicate matcher;

    public CharMatchingSplitter(TextSplitter splitter, CharSequence input, CharPredicate matcher) {
        super(splitter, input);
        this.matcher = matcher;
    }

    @Override
    public final int separatorOffsetStart(int index) {
        CharSequence s = this.input;
        int length = s.length();
        Preconditions.checkPositionIndex(index, length);

        for (int i = index; i < length; i++) {
            if (matcher.matches(s.charAt(i))) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public final int separatorOffsetEnd(int i) {
        return i + 1;
    }
}
