/*
 * Static registry built once at class load: an empty FrameCounter list and one ActionTracker.
 */
package unnamed;

public final class ActionRegistry
{
    public static final ObjectArray<FrameCounter> entries;
    public static final ActionTracker helper;
    
    static {
        entries = new ObjectArray<FrameCounter>();
        helper = new ActionTracker();
        new FrameCounter();
    }
}
