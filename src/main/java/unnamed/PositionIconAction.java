package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.GradeButton;

/**
 * Run from an action on the grade button, so the badge is placed only after layout has given the
 * button its size. The kind tells the merged callers apart; the grade button passes 1.
 */
public final class PositionIconAction implements Runnable {
    private final int kind;
    private final GradeButton button;
    private final Image icon;
    private final Actor pencil;

    public PositionIconAction(GradeButton button, Image icon, Actor pencil, int kind) {
        this.kind = kind;
        this.button = button;
        this.icon = icon;
        this.pencil = pencil;
    }

    @Override
    public void run() {
        // Every other kind does nothing here.
        if (kind == 1) {
            // The pencil must be an Image, or the cast throws ClassCastException.
            GradeButton.positionIcon(button, icon, (Image) pencil);
        }
    }
}
