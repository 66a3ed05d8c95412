package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * On the sideboard's close button: slides the sideboard back to where the screens park it, 20
 * units in from the right edge.
 */
public final class CloseListener extends ClickListener {
    public final Sideboard owner;

    public CloseListener(Sideboard owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Clearing first stops an opening slide still in progress, so the two moves do not fight.
        owner.clearActions();
        // Only x changes: the sideboard slides over 0.5 s and keeps its height on screen.
        owner.addAction(Actions.moveTo(MainScreen.designWidth - 20.0F, owner.getY(), 0.5F, Interpolation.swing));
    }
}
