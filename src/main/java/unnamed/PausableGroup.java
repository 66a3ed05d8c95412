package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;

/** Group whose children's actions stop while it is paused. */
public class PausableGroup extends Group {
    public boolean paused;

    public final void setPause(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void act(float delta) {
        // While paused, the group's own actions and its children's skip their time. Drawing goes
        // on.
        if (!paused) {
            super.act(delta);
        }
    }
}
