/*
 * Runnable queued at the end of a level button's bounce: it prints the chosen level's name, then
 * closes two curtain images over the menu screen. When both have grown for 0.5 s and 0.3 s more
 * have passed, a TaskRunner4 runs with the screen, that name, 1 and false.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class PlanetButtonExitAction
implements Runnable {
    public final PlanetButtonListener outer;

    public PlanetButtonExitAction(PlanetButtonListener planetButtonListener) {
        this.outer = planetButtonListener;
    }

    @Override
    public final void run() {
        System.out.println("asdsa: " + ParameterChecks.nameOf(this.outer.planetIds[this.outer.index]));
        SparklingStarMenuScreen sr = this.outer.screen;
        String key = ParameterChecks.nameOf(this.outer.planetIds[this.outer.index]);
        sr.leftCurtain.setSize(sr.screenWidth, 0.0f);
        sr.leftCurtain.setPosition(0.0f, sr.screenHeight);
        sr.rightCurtain.setSize(sr.screenWidth, 0.0f);
        sr.rightCurtain.setPosition(0.0f, 0.0f);
        // The negative height makes the top curtain grow down from the top edge, so it meets the
        // bottom one at mid-screen.
        sr.leftCurtain.addAction(Actions.sizeTo(sr.screenWidth, (- sr.screenHeight) / 2.0f, 0.5f, Interpolation.smooth));
        sr.rightCurtain.addAction(Actions.sequence(Actions.sizeTo(sr.screenWidth, sr.screenHeight / 2.0f, 0.5f, Interpolation.smooth), Actions.delay(0.3f), Actions.run(new TaskRunner4(sr, key, 1, false))));
    }
}
