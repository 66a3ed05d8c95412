/*
 * Interprets touch input from pointers 0 and 1 as taps, single-pointer pans, two-pointer gestures
 * and flings. Pans and flings go to the host's EventHost after conversion into the host actor's
 * local coordinates. The InputAdapter callbacks delegate to handleDown, handleDrag and handleUp,
 * which share mode flags. active marks a tap candidate still inside the tap square, shouldSnap
 * marks two-pointer mode, handled records a pan and cancelled follows touchCancelled. A
 * DelayedReset is scheduled on a lone down and cancelled once the gesture stops being a still tap.
 */
package unnamed;

public final class TouchGestureListener extends InputAdapter {
    public final TouchContext host;
    /**
     * Down position of the current tap candidate; tap-square tests measure from here.
     */
    public float startX, startY;
    /**
     * Position of the previous tap, kept with lastButton, lastPointer and lastTapTime for the
     * repeat-tap check in handleUp.
     */
    public float lastX, lastY;
    public long lastTapTime;
    /**
     * Repeat-tap window of 0.4 seconds, compared against System.nanoTime differences.
     */
    public final long doubleTapNanos = 400_000_000L;
    public int lastButton;
    public int lastPointer;
    public boolean shouldSnap;
    public boolean cancelled;
    public final Vector2 primaryPoint = new Vector2();
    public final Vector2 secondaryPoint = new Vector2();
    /**
     * Snapshots of both pointers taken when two-pointer mode begins; handleDrag reports them as
     * the gesture's start positions.
     */
    public final Vector2 primaryStagePoint = new Vector2();
    public final Vector2 secondaryStagePoint = new Vector2();
    public boolean handled;
    public boolean active;
    /**
     * Half-extents of the tap square: an offset must stay strictly below these on each axis.
     */
    public float tapWidth = 20.0f;
    public float tapHeight = 20.0f;
    /**
     * Event time of the last pointer-0 down, the reference for the fling idle check; zeroed after
     * each release.
     */
    public long lastEventTime;
    public final float scheduleDelay = 1.1f;
    public final DelayedReset resetTask = new DelayedReset(this);
    public final VelocityTracker velocityTracker = new VelocityTracker();
    /**
     * Largest gap between that down and a release for which a fling is still computed.
     */
    public final long maxIdleNanos = 2147483648000000000L;

    public TouchGestureListener(TouchContext host) {
        this.host = host;
    }

    /**
     * With both half-extents at 20, an offset of 19.9 on each axis is inside, while exactly 20 on
     * either axis is outside.
     */
    public final boolean isWithinTapSquare(float x, float y, float centerX, float centerY) {
        return Math.abs(x - centerX) < tapWidth && Math.abs(y - centerY) < tapHeight;
    }


    /**
     * Keeps the last 10 movement samples. Each sample is the position change and time interval
     * since the previous sample, and handleUp averages them into a fling velocity.
     */
    public static final class VelocityTracker {
        public float lastX, lastY;
        public float deltaX, deltaY;
        public long[] times = new long[10];
        public float[] xs = new float[10];
        public float[] ys = new float[10];
        public int count;
        public long lastTime;

        /**
         * Starts a fresh series at a down position, so the first addPoint measures its delta and
         * interval from here.
         */
        public final void reset(float x, float y, long time) {
            lastX = x;
            lastY = y;
            deltaY = 0;
            deltaX = 0;
            count = 0;
            for (int i = 0; i < 10; ++i) {
                xs[i] = 0.0f;
                ys[i] = 0.0f;
                times[i] = 0;
            }
            lastTime = time;
        }

        public final void addPoint(float x, float y, long time) {
            deltaX = x - lastX;
            deltaY = y - lastY;
            lastX = x;
            lastY = y;
            long delta = time - lastTime;
            lastTime = time;

            // Samples are kept in a ring of 10 entries.
            int index = count % 10;
            xs[index] = deltaX;
            ys[index] = deltaY;
            times[index] = delta;
            // count only grows, so the 11th sample lands in slot 0 and averages cover the latest
            // min(10, count) samples.
            ++count;
        }
    }

    /**
     * A lone pointer-0 down starts a tap candidate. Pointer 0 while pointer 1 is held, or pointer
     * 1 itself, enters two-pointer mode, snapshots both positions and cancels resetTask. Pointers
     * above 1 are ignored.
     */
    public final void handleDown(float x, float y, int pointer) {
        if (pointer > 1) return;
        Vector2 primary = primaryPoint;
        Vector2 secondary = secondaryPoint;
        Vector2 primaryStage = primaryStagePoint;
        Vector2 secondaryStage = secondaryStagePoint;
        DelayedReset task = this.resetTask;
        if (pointer == 0) {
            primary.x = x;
            primary.y = y;
            // This time seeds both the tracker and the idle check before a fling.
            lastEventTime = App.input.currentEventTime;
            velocityTracker.reset(x, y, lastEventTime);
            // A held pointer 1 means this down completes a two-pointer gesture instead of starting
            // a tap.
            if (App.input.isTouched(1)){
                active = false;
                shouldSnap = true;
                primaryStage.x = primary.x;
                primaryStage.y = primary.y;
                secondaryStage.set(secondary);
                task.cancel();
            } else {
                active = true;
                shouldSnap = false;
                // Only a lone pointer-0 down clears an earlier cancellation.
                cancelled = false;
                startX = x;
                startY = y;
                // The guard avoids scheduling the task again while a previous run is still
                // pending.
                if (!task.isScheduled()) {
                    Scheduler.schedule(task, scheduleDelay);
                }
            }
        } else {
            secondary.x = x;
            secondary.y = y;
            active = false;
            shouldSnap = true;
            primaryStage.set(primary);
            secondaryStage.x = secondary.x;
            secondaryStage.y = secondary.y;
            task.cancel();
        }
    }

    /**
     * Returns true when the move is consumed as a two-pointer update or a pan. Returns false for
     * ignored pointers, cancelled gestures and tap candidates still inside the tap square.
     */
    public final boolean handleDrag(float x, float y, int pointer) {
        if (pointer > 1 || cancelled) return false;

        Vector2 secondary = secondaryPoint;
        Vector2 primary = primaryPoint;

        if (pointer == 0) {
            primary.x = x;
            primary.y = y;
        } else {
            secondary.x = x;
            secondary.y = y;
        }

        Actor source;
        // In two-pointer mode, the start snapshots and current positions of both pointers go into
        // the host's pointer vectors in local coordinates, and the tracker is not fed.
        if (shouldSnap) {
            source = host.owner.actor;
            Vector2 startPrimary = host.startPointer1;
            startPrimary.set(primaryStagePoint);
            source.stageToLocalCoordinates(startPrimary);
            source = host.owner.actor;
            Vector2 startSecondary = host.startPointer2;
            startSecondary.set(secondaryStagePoint);
            source.stageToLocalCoordinates(startSecondary);
            source = host.owner.actor;
            Vector2 endPrimary = host.pointer1;
            endPrimary.set(primary);
            source.stageToLocalCoordinates(endPrimary);
            source = host.owner.actor;
            Vector2 endSecondary = host.pointer2;
            endSecondary.set(secondary);
            source.stageToLocalCoordinates(endSecondary);
            float startDeltaX = secondaryStagePoint.x - primaryStagePoint.x;
            float startDeltaY = secondaryStagePoint.y - primaryStagePoint.y;
            Math.sqrt(startDeltaY * startDeltaY + startDeltaX * startDeltaX);
            float endDeltaX = secondary.x - primary.x;
            float endDeltaY = secondary.y - primary.y;
            Math.sqrt(endDeltaY * endDeltaY + endDeltaX * endDeltaX);
            EventHost owner = this.host.owner;
            return true;
        }

        long now = App.input.currentEventTime;
        VelocityTracker tracker = velocityTracker;
        tracker.addPoint(x, y, now);

        // Leaving the tap square turns the candidate into a pan and drops the pending reset.
        if (active && !isWithinTapSquare(x, y, startX, startY)) {
            resetTask.cancel();
            active = false;
        }

        if (!active) {
            // Marks the gesture so that its release is treated as the end of a pan.
            handled = true;
            float vx = tracker.deltaX;
            float vy = tracker.deltaY;
            host.getClass();
            EventHost eventHost = host.owner;

            Vector2 velocity = EventHost.tmpCoords;
            velocity.x = vx;
            velocity.y = vy;

            source = eventHost.actor;
            source.stageToLocalCoordinates(velocity);

            source = eventHost.actor;


            // A separate scratch vector is used, so mapping the origin does not overwrite the
            // mapped delta in tmpCoords.
            Vector2 origin = EventHost.tmpOrigin;
            origin.x = 0.0f;
            origin.y = 0.0f;

            Vector2 localOrigin = source.stageToLocalCoordinates(origin);
            // Subtracting the mapped origin cancels translation: if local = stage - (100, 50), the
            // delta (5, 0) maps to (-95, -50), the origin maps to (-100, -50), and the result is
            // (5, 0).
            float vx_local = velocity.x - localOrigin.x;
            float vy_local = velocity.y - localOrigin.y;

            source = eventHost.actor;
            velocity.x = x;
            velocity.y = y;

            source.stageToLocalCoordinates(velocity);
            // The converted delta was copied out before tmpCoords was reused for the position.
            eventHost.pan(vx_local, vy_local);

            return true;
        }

        return false;
    }

    /**
     * Returns true for a tap, an ended pan or a sent fling. Returns false for ignored pointers,
     * cancelled gestures and the first release out of two-pointer mode.
     */
    public final boolean handleUp(float x, float y, int pointer, int button) {
        if (pointer > 1) {
            return false;
        } else  {
            boolean semaphore;
            if (active && !isWithinTapSquare(x, y, startX, startY)) {
                active = false;
            }

            // handled is captured and cleared before any branch returns, so a pan is reported only
            // at its own release.
            boolean pending = handled;
            handled = false;
            resetTask.cancel();
            if (cancelled) return false;

            Actor source;
            if (active) {

                if (lastButton == button && lastPointer == pointer
                        && System.nanoTime() - lastTapTime <= doubleTapNanos) {
                    // The result of this repeated-tap check is not used.
                    isWithinTapSquare(x, y, this.lastX, this.lastY);
                }

                // Stores this tap as the reference for the next repeat-tap check.
                lastTapTime = System.nanoTime();
                lastX = x;
                lastY = y;
                lastButton = button;
                lastPointer = pointer;
                lastEventTime = 0L;
                source = this.host.owner.actor;
                Vector2 event = EventHost.tmpCoords;
                event.x = x;
                event.y = y;
                source.stageToLocalCoordinates(event);

                return true;

            } else if (shouldSnap) {
                // Lifting one of two pointers leaves two-pointer mode. Setting handled makes the
                // remaining pointer's release take the pan branch.
                shouldSnap = false;
                host.getClass();
                handled = true;
                // Restart tracking from the pointer that is still down.
                if (pointer == 0) {
                    velocityTracker.reset(secondaryPoint.x, secondaryPoint.y, App.input.currentEventTime);
                    return false;
                }

                velocityTracker.reset(primaryPoint.x, primaryPoint.y, App.input.currentEventTime);
                return false;
            } else if (pending && !handled) {
                source = host.owner.actor;
                Vector2 event = EventHost.tmpCoords;
                event.x = x;
                event.y = y;
                source.stageToLocalCoordinates(event);
                semaphore = true;
            } else {
                semaphore = false;
            }

            long lastTime = lastEventTime;
            long timestamp = App.input.currentEventTime;
            // The fling is computed whether or not a pan was reported, as long as the release is
            // within maxIdleNanos of lastEventTime.
            if (timestamp - lastTime <= maxIdleNanos) {
                VelocityTracker tracker;
                tracker = velocityTracker;
                tracker.addPoint(x, y, timestamp);
                long[] times = tracker.times;
                float[] xs = tracker.xs;
                float avg = 0.0f;
                // addPoint just ran, so count is at least 1 and the mean never divides by zero.
                int size = Math.min(10, tracker.count);

                int index;
                for (index = 0; index < size; ++index) {
                    avg += xs[index];
                }

                float meanX = avg / size;
                long timeAvg = 0L;
                int timeSize = Math.min(10, tracker.count);

                for (index = 0; index < timeSize; ++index) {
                    timeAvg += times[index];
                }

                // The mean interval is truncated to whole nanoseconds and then converted to
                // seconds. For x deltas 10, 20 and 30 with intervals of 16,000,000 each, meanX is
                // 20, meanTime is 0.016 and velocityX is 1250.
                float meanTime = (timeSize == 0 ? 0L : timeAvg / timeSize) / 1.0E9F;
                // A zero mean interval, as when all samples share one event time, gives zero
                // velocity instead of infinity.
                float velocityX = meanTime == 0.0F ? 0.0F : meanX / meanTime;

                float[] ys = tracker.ys;
                float avgY = 0.0F;
                size = Math.min(10, tracker.count);

                for (index = 0; index < size; ++index) {
                    avgY += ys[index];
                }

                float meanY = avgY / size;
                long timeAvgY = 0L;
                int timeSizeY = Math.min(10, tracker.count);

                for (index = 0; index < timeSizeY; ++index) {
                    timeAvgY += times[index];
                }

                // The y axis averages over the same interval samples as x.
                float timeAvgF = (timeSizeY == 0 ? 0L : timeAvgY / timeSizeY) / 1.0E9F;
                float velocityY = timeAvgF == 0.0F ? 0.0F : meanY / timeAvgF;

                host.getClass();
                EventHost entity = host.owner;
                Vector2 velocity = EventHost.tmpCoords;
                velocity.x = velocityX;
                velocity.y = velocityY;
                source = entity.actor;
                source.stageToLocalCoordinates(velocity);
                source = entity.actor;

                Vector2 origin = EventHost.tmpOrigin;
                origin.x = 0.0f;
                origin.y = 0.0f;

                Vector2 localOrigin = source.stageToLocalCoordinates(origin);
                // This is the same delta-minus-origin mapping as in handleDrag, and it writes the
                // converted velocity back into tmpCoords.
                entity.fling(velocity.x -= localOrigin.x, velocity.y -= localOrigin.y);

                semaphore = true;
            }

            lastEventTime = 0L;
            return semaphore;
        }
    }

    /**
     * After this, handleDrag and handleUp return false until a new lone pointer-0 down.
     */
    @Override
    public final boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        resetTask.cancel();
        cancelled = true;
        return super.touchCancelled(screenX, screenY, pointer, button);
    }

    /**
     * The down only updates state and is always reported as unhandled.
     */
    @Override
    public final boolean touchDown(int x, int y, int pointer, int button) {
        handleDown(x, y, pointer);
        return false;
    }

    /**
     * Integer screen coordinates are widened to float for the handlers.
     */
    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        return handleDrag(screenX, screenY, pointer);
    }

    @Override
    public final boolean touchUp(int x, int y, int pointer, int button) {
        return handleUp(x, y, pointer, button);
    }

    public static class EmptyMarker {

     }
}
