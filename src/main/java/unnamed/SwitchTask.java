package unnamed;

/** Family tree narration step (kind 4): the line joining tree points 0 and 1. */
public final class SwitchTask implements Runnable {
    public final int kind;
    public final FamilyTreeScreen screen;

    public SwitchTask(int kind, FamilyTreeScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        FamilyTreeScreen screen = this.screen;
        // Needs at least two bodies. Positions are read when this runs, so the line joins wherever
        // the points are at that moment.
        screen.lineDrawer.addTrail(new float[][]{{screen.bodies.get(0).position.x, screen.bodies.get(0).position.y}, {screen.bodies.get(1).position.x, screen.bodies.get(1).position.y}}, screen.lineColor);
    }
}
