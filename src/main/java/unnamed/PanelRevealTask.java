/*
 * Plays the reward for a correct letter by queuing scene2d actions on the host screen's actors and
 * setting its flags. run() returns at once, because all timing lives in the queued actions.
 * Whether the aquarium holds fewer children than maxFish picks the rating fade length and how many
 * stars fly.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * GameOneScreen, a right letter: the teacher is glad, the rating badge and the sparkle pop, and
 * the stars fly off: to the fish counter after 1 s and to the star counter after 2 s while the
 * aquarium has room, else only to the star counter.
 */
public final class PanelRevealTask implements Runnable {
    public final GameOneScreen host;
    public final int index;

    public PanelRevealTask(final GameOneScreen host, final int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public final void run() {
        // Fish limit; an aquarium with fewer children than this still has room for another fish.
        final int targetCount = this.host.maxFish;
        this.host.leftStarActive = true;
        this.host.character.setAnimation(1, 1);
        this.host.rightStar.setState(1);
        if (this.host.clickSound != null) {
            final GameOneScreen host = this.host;
            // The tapped letter is hidden and the correct sound plays only while clickSound is
            // non-null.
            host.letters.get(this.index).addAction(Actions.visible(false));
            this.host.correctSound.play();
        }
        // In scene2d, 1 is Align.center, so the sparkle grows about its middle.
        this.host.sparkle.setOrigin(1);
        final Actor resultPanel = this.host.sparkle;
        // Runs in parallel: the sparkle shows at full alpha, grows to 1.0 over 0.7 s and fades
        // over 0.8 s, so it vanishes while still growing.
        resultPanel.addAction(Actions.parallel(Actions.fadeIn(0.0f), Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.swingOut), Actions.fadeOut(0.8f, Interpolation.swingOut)));
        // The rating image appears, shrinks to 0.6 in 0.1 s, holds 0.8 s, then fades over 2.0 s
        // when there is room or 1.3 s otherwise, ending at 2.9 s or 2.2 s.
        this.host.ratingImages[this.host.ratingIndex].addAction(Actions.sequence(Actions.fadeIn(0.0f), Actions.scaleTo(0.6f, 0.6f, 0.1f, Interpolation.swingOut), Actions.delay(0.8f), Actions.fadeOut((this.host.aquarium.getChildren().size < targetCount) ? 2.0f : 1.3f, Interpolation.fade)));
        if (this.host.aquarium.getChildren().size < targetCount) {
            final Actor primary = this.host.flyingStar1;
            primary.addAction(Actions.sequence(Actions.visible(true), Actions.scaleTo(1.5f, 1.5f, 0.0f, Interpolation.sineOut), Actions.scaleTo(1.0f, 1.0f, 0.2f, Interpolation.bounceOut)));
            final Actor secondary = this.host.flyingStar2;
            secondary.addAction(Actions.sequence(Actions.visible(true), Actions.scaleTo(1.5f, 1.5f, 0.0f, Interpolation.sineOut), Actions.scaleTo(1.0f, 1.0f, 0.2f, Interpolation.bounceOut)));
        }
        else {
            final Actor primary = this.host.flyingStar1;
            primary.addAction(Actions.sequence(Actions.visible(true), Actions.scaleTo(1.5f, 1.5f, 0.0f, Interpolation.sineOut), Actions.scaleTo(1.0f, 1.0f, 0.2f, Interpolation.bounceOut)));
        }
        if (this.host.aquarium.getChildren().size < targetCount) {
            // Each flight is queued on its own star, so the StarFlightTask starts after that
            // star's delay.
            this.host.flyingStar2.addAction(Actions.sequence(Actions.delay(1.0f), Actions.run(new StarFlightTask(2, this.host))));
            this.host.flyingStar1.addAction(Actions.sequence(Actions.delay(2.0f), Actions.run(new StarFlightTask(1, this.host))));
        }
        else {
            this.host.flyingStar1.addAction(Actions.sequence(Actions.delay(1.0f), Actions.run(new StarFlightTask(1, this.host))));
        }
    }
}
