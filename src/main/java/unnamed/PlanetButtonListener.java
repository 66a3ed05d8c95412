/*
 * Click listener tied to one level button through its index into the shared level-id array. On
 * release it ignores the tap while the screen's touchEnabled is off. Otherwise it plays the click
 * sound, then either shows sessionState with 0 for a locked button, or blocks further taps,
 * bounces the button and runs PlanetButtonExitAction.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

public final class PlanetButtonListener
extends ClickListener {
    public final SparklingStarMenuScreen screen;
    public final int index;
    public final int[] planetIds;

    public PlanetButtonListener(SparklingStarMenuScreen screen, int index, int[] planetIds) {
        this.screen = screen;
        this.index = index;
        this.planetIds = planetIds;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        SparklingStarMenuScreen sr = this.screen;
        Array<LevelButton> levels = sr.planetButtons;
        if (!sr.touchEnabled) return;
        sr.clickSound.play();
        if (levels.get(this.index).locked) {
            sr.sessionState.show(0);
            return;
        }
        // Cleared before the animation starts, so no other button can begin a second transition.
        sr.touchEnabled = false;
        levels.get(this.index).addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1.0f, 1.0f, 0.8f, Interpolation.bounceOut), Actions.run(new PlanetButtonExitAction(this))));
    }
}
