package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A popup whose icon pulses when it opens (TaskRunner case 8). No file of the first commit holds
 * it and nothing creates it: only the members that case names.
 */
public class PulsePopup extends Group {
    public Actor icon;
    public float fade;

    /**
     * Only stores the value; nothing here applies it to the icon or to alpha.
     */
    public final void setFade(float fade) {
        this.fade = fade;
    }
}
