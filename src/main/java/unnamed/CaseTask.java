package unnamed;

/** Family tree narration step (kind 5): the lines 2-1 and 1-3-4-5 of the tree points. */
public final class CaseTask implements Runnable {
    public final int kind;
    public final FamilyTreeScreen screen;

    public CaseTask(int kind, FamilyTreeScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        // bodies must hold at least six entries, since indices 1 to 5 are read.
        FamilyTreeScreen screen = this.screen;
        // Positions are read when the task runs, so the lines join the points wherever they are at
        // that moment.
        screen.lineDrawer.addTrail(new float[][]{{screen.bodies.get(2).position.x, screen.bodies.get(2).position.y}, {screen.bodies.get(1).position.x, screen.bodies.get(1).position.y}}, screen.lineColor);
        screen.lineDrawer.addTrail(new float[][]{{screen.bodies.get(1).position.x, screen.bodies.get(1).position.y}, {screen.bodies.get(3).position.x, screen.bodies.get(3).position.y},
                {screen.bodies.get(4).position.x, screen.bodies.get(4).position.y}, {screen.bodies.get(5).position.x, screen.bodies.get(5).position.y}}, screen.lineColor);
    }
}
