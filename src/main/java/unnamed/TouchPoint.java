/*
 * Copies the x and y of a MotionEvent's first pointer into final fields at construction.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchPoint {
    public final float posX;
    public final float posY;

    public TouchPoint(MotionEvent event) {
        super();
        this.posX = event.getX();
        this.posY = event.getY();
    }
}
