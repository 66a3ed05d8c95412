package unnamed;

public final class TouchLogger extends TouchListener {
    public final ImageButton actor;
    public final long timestamp;

    public TouchLogger(ImageButton actor, long timestamp) {
        this.actor = actor;
        this.timestamp = timestamp;
    }

    @Override
    public final void touchUp(InputEvent inputEvent, float x, float y, int pointer, int button) {
        super.touchUp(inputEvent, x, y, pointer, button);
        StringBuilder builder = new StringBuilder();
        builder.append(actor.getName());
        builder.append(" - ");
        builder.append(timestamp);
        System.out.println(builder.toString());
    }
}
