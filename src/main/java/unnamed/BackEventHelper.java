/*
 * Stateless singleton that builds android.window.BackEvent objects and reads their touch position,
 * progress and swipe edge, so callers reach BackEvent only through the shared INSTANCE. Each
 * method forwards directly to the BackEvent constructor or getter.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventHelper {
    public static final BackEventHelper INSTANCE;
    
    static {
        INSTANCE = new BackEventHelper();
    }
    
    /**
     * Arguments go to the BackEvent constructor in the same order; nothing is clamped or validated
     * here.
     */
    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }
    
    public final float getProgress(BackEvent event) {
        return event.getProgress();
    }
    
    public final int getSwipeEdge(BackEvent event) {
        return event.getSwipeEdge();
    }
    
    public final float getTouchX(BackEvent event) {
        return event.getTouchX();
    }
    
    public final float getTouchY(BackEvent event) {
        return event.getTouchY();
    }
}
