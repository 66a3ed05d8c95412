package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** A badge for a screen corner: one icon from the shared atlas in a Group of its size. */
public final class CornerBadge extends Group {
    public final Image icon;

    public CornerBadge(MainScreen app) {
        icon = new Image(MainScreen.atlas.getRegion("backButton"));
        // The group takes the icon's size, so its bounds and hit area match the icon.
        setSize(icon.getWidth(), icon.getHeight());
        addActor(icon);
    }
}
