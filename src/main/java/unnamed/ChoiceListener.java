package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * On each answer button of the feedback dialog's question: the click sounds; the dialog's button
 * group keeps the chosen answer, which the dialog's open button then checks.
 */
public final class ChoiceListener extends ClickListener {
    public final MainScreen game;

    public ChoiceListener(MainScreen game) {
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Only the sound plays here. The button group records the selection.
        game.playClickSound();
    }
}
