package unnamed;

/** A tap on an audiobook line (ItemTouchListener). */
public final class ClickListener2 extends ItemTouchListener {
    public ClickListener2(AudiobookScreen owner, int lineIndex) {
        // All behaviour is inherited; lineIndex selects which audiobook line was tapped.
        super(owner, lineIndex);
    }
}
