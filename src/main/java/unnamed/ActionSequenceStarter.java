/*
 * Pulses the fifth entry of the screen's person list: it snaps that actor to 110% scale, eases it
 * back to normal over 0.4 seconds, then plays that person's sound.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class ActionSequenceStarter implements Runnable {
   public final FamilyTreeScreen screen;

   public ActionSequenceStarter(FamilyTreeScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      // Pulse the fifth person, then play its sound.
      screen.persons.get(4).addAction(Actions.sequence(Actions.scaleTo(1.1F, 1.1F),
            Actions.scaleTo(1.0F, 1.0F, 0.4F, null), Actions.run(new Runnable() {
         @Override
         public final void run() {
            // The list is indexed again when the sequence ends, so index 4 must still exist at
            // that point.
            FamilyTreeScreen screen = ActionSequenceStarter.this.screen;
            screen.playPersonSound(screen.persons.get(4).getName(), screen.persons.get(4).label);
         }
      })));
   }
}
