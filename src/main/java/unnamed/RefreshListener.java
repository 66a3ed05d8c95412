package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** On the sideboard's refresh button: puts every ball back on its place in the grid. */
public final class RefreshListener extends ClickListener {
    public final Sideboard owner;

    public RefreshListener(Sideboard owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // This runs on click only, so a press dragged off the button leaves the balls where they
        // are.
        owner.layoutBalls();
    }
}
