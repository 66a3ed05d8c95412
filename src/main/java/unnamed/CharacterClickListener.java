package unnamed;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Click listener on GameOneScreen's teacher: catches taps on her so they do not reach the aquarium. */
public final class CharacterClickListener extends ClickListener {
}
