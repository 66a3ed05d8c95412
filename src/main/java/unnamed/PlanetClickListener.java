/*
 * Click listener for the planet image; on release it keeps ClickListener's default handling and
 * only prints a fixed console line.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class PlanetClickListener
extends ClickListener {
    public PlanetClickListener() {
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        System.out.println("asdasdas");
    }
}
