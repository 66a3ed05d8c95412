package unnamed;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** A step of the family tree narration: the fourth person pulses, then its name is played. */
public final class NarrationFourth implements Runnable {
    public final FamilyTreeScreen screen;

    public NarrationFourth(FamilyTreeScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Pops to 110% at once, then shrinks back over 0.4 s; the name plays only after the
        // shrink. persons needs at least four entries.
        screen.persons.get(3).addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f), Actions.scaleTo(1.0f, 1.0f, 0.4f, null), Actions.run(new Runnable() {
            @Override
            public final void run() {
                screen.playPersonSound(screen.persons.get(3).getName(), screen.persons.get(3).label);
            }
        })));
    }
}
