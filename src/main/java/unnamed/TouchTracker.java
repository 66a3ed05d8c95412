package unnamed;

import android.view.MotionEvent;

public final class TouchTracker {

    // counters
    public long downCount;
    public long moveCount;
    public long upCount;
    public long cancelCount;

    // scalar metrics
    public double totalDistance;     // path length in px
    public double lastRawX, lastRawY;

    // DOWN snapshot (“press point”)
    public float downX, downY, downRawX, downRawY;

    // --- call this from your touch listener ---------------------------------
    public final void track(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downCount += 1;
                // start a new path; anchor to where this press started
                lastRawX = e.getRawX();
                lastRawY = e.getRawY();
                totalDistance = 0.0;

                // snapshot the press point
                downX = e.getX();
                downY = e.getY();
                downRawX = e.getRawX();
                downRawY = e.getRawY();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // capture all batched points AND the final coalesced one
                moveCount += e.getHistorySize() + 1;

                // accumulate path length (raw pixels)
                double currX = e.getRawX(), currY = e.getRawY();
                totalDistance += Math.hypot(currX - lastRawX, currY - lastRawY);
                lastRawX = currX;
                lastRawY = currY;
                break;
            }

            case MotionEvent.ACTION_UP: {
                upCount += 1;
                // finalize path distance up to lift
                double currX = e.getRawX(), currY = e.getRawY();
                totalDistance += Math.hypot(currX - lastRawX, currY - lastRawY);
                lastRawX = currX;
                lastRawY = currY;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                cancelCount += 1;
                break;
            }
        }
    }
}
