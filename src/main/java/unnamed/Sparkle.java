package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** A sparkle actor of XylophoneScreen (element type of its sparkles list). */
public final class Sparkle extends Actor {
}
