package unnamed;

/** Family tree narration step (kind 5): the lines 9-10 and 11-10 of the tree points. */
public final class SelectTask implements Runnable {
    public final int kind;
    public final FamilyTreeScreen screen;

    public SelectTask(int kind, FamilyTreeScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        FamilyTreeScreen screen = this.screen;
        // bodies needs at least 12 entries. Both lines end at point 10 and use the positions read
        // now, so later movement is not followed.
        screen.lineDrawer.addTrail(new float[][]{{screen.bodies.get(9).position.x, screen.bodies.get(9).position.y}, {screen.bodies.get(10).position.x, screen.bodies.get(10).position.y}}, screen.lineColor);
        screen.lineDrawer.addTrail(new float[][]{{screen.bodies.get(11).position.x, screen.bodies.get(11).position.y}, {screen.bodies.get(10).position.x, screen.bodies.get(10).position.y}}, screen.lineColor);
    }
}
