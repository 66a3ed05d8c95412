package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Cancel of a dialog, chosen by kind. Kind 0: the colouring page chooser closes keeping the current picture. */
public final class CancelTouchAction extends ClickListener {
    public final Group owner;
    public final MainScreen game;
    public final int kind;

    public CancelTouchAction(Group owner, MainScreen game, int kind) {
        this.owner = owner;
        this.game = game;
        this.kind = kind;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // owner must be a ColoringPageDialog for every kind, or this cast throws
        // ClassCastException.
        TextButton cancel = ((ColoringPageDialog) owner).cancelButton;
        // The button is dimmed to 90% while pressed, and touchUp sets it back to white.
        cancel.setColor(TextHelper.scaleColor(Color.WHITE, 0.9f));
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // ClickListener calls touchUp when the pressing pointer lifts, even off the button, so the
        // dialog closes without a full click.
        super.touchUp(event, x, y, pointer, button);
        ColoringPageDialog dialog = (ColoringPageDialog) owner;
        dialog.cancelButton.setColor(Color.WHITE);
        game.playClickSound();
        dialog.closeDialog("");
    }
}
