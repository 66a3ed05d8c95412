/*
 * Scheduled task bound to one TouchGestureListener, scheduled by its handleDown on a lone
 * pointer-0 down and cancelled by later movement, a second pointer, release or cancellation. When
 * it runs on an uncancelled gesture, it converts the listener's primary point into the host
 * actor's local coordinates through the static EventHost scratch vector.
 */
package unnamed;

public final class DelayedReset extends Scheduler.ScheduledTask {

    public final TouchGestureListener gesture;

    public DelayedReset(TouchGestureListener gesture) {
        super();
        this.gesture = gesture;
    }

    @Override
    public final void run() {


        if (!gesture.cancelled) {

            TouchContext source = gesture.host;
            EventHost entity = source.owner;
            Actor actor = entity.actor;
            Vector2 primaryPoint = gesture.primaryPoint;
            float x = primaryPoint.x;
            float y = primaryPoint.y;

            Vector2 evt;
            evt = EventHost.tmpCoords;
            evt.x = x;
            evt.y = y;

            actor.stageToLocalCoordinates(evt);

            gesture.cancelled = false;
        }
    }
}
