package unnamed;

/** Family tree narration step (kind 7): the line 10-13 of the tree points. */
public final class ChoiceTask implements Runnable {
    public final int kind;
    public final FamilyTreeScreen screen;

    public ChoiceTask(int kind, FamilyTreeScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        FamilyTreeScreen screen = this.screen;
        // This draws a trail from body 10 to body 13, so bodies must hold at least 14 entries.
        screen.lineDrawer.addTrail(new float[][]{{screen.bodies.get(10).position.x, screen.bodies.get(10).position.y}, {screen.bodies.get(13).position.x, screen.bodies.get(13).position.y}}, screen.lineColor);
    }
}
