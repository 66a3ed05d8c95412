/*
 * Briefly enlarges the seventh person on the family-tree screen, eases it back, then plays that
 * person's sound.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class LabelActionRunnable implements Runnable {
    public final FamilyTreeScreen screen;

    public LabelActionRunnable(FamilyTreeScreen familyTreeScreen) {
        this.screen = familyTreeScreen;
    }

    @Override
    public final void run() {
        // The first scaleTo has no duration, so it applies at once; the sound runs only after the
        // 0.4-second scale back finishes.
        this.screen.persons.get(6).addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f), Actions.scaleTo(1.0f, 1.0f, 0.4f, null), Actions.run(new Runnable() {
            @Override
            public final void run() {
                screen.playPersonSound(screen.persons.get(6).getName(), screen.persons.get(6).label);
            }
        })));
    }
}
