package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** The cat's two hands over the keyboard of InstrumentScreen. */
public final class CatHands extends Group {
    /**
     * Neither hand is set in this class, so both stay null until assigned.
     */
    public Image leftHand;
    public Image rightHand;
}
