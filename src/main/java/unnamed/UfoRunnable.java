package unnamed;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs once the UFO hovers over the rocket: plays the beam sound and lets the beam (ufoTrail)
 * reach down from the UFO to the rocket's top and draw back up before the UFO leaves.
 */
public final class UfoRunnable implements Runnable {
    public final SparklingStarMenuScreen screen;

    public UfoRunnable(SparklingStarMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        SparklingStarMenuScreen s = this.screen;
        s.beamSound.play();
        float width = s.ufoTrail.getWidth();
        // Centres the beam under the UFO: the UFO's centre x minus half the beam's width.
        float x = s.ufoImage.getX() + s.ufoImage.getWidth() / 2.0f - width / 2.0f;
        float top = s.ufoImage.getY();
        // The gap from the UFO's bottom to the rocket's top. For example, a UFO at y 600 and a
        // rocket top at 400 give 200.
        float length = top - (s.rocketImage.getY() + s.rocketImage.getHeight());
        // Cleared first, so a beam still running from an earlier pass does not fight the new one.
        s.ufoTrail.clearActions();
        s.ufoTrail.setPosition(x, top);
        s.ufoTrail.setSize(width, 0.0f);
        // The beam moves down while it grows, so its top stays at the UFO. It takes 0.5 s down,
        // holds 3.5 s, and takes 0.5 s back up: 4.5 s in all.
        s.ufoTrail.addAction(Actions.sequence(
                Actions.parallel(Actions.moveTo(x, top - length, 0.5f), Actions.sizeTo(width, length, 0.5f)),
                Actions.delay(3.5f),
                Actions.parallel(Actions.moveTo(x, top, 0.5f), Actions.sizeTo(width, 0.0f, 0.5f))));
    }
}
