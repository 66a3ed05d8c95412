package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor that shows a loaded particle effect at its own position; the effect runs as the stage acts.
 */
public final class ParticleActor extends Actor {
    /**
     * The effect is passed in, not loaded here, and this class has no dispose.
     */
    public final ParticleEffect effect;

    public ParticleActor(ParticleEffect effect, int x, int y) {
        this.effect = effect;
        setPosition(x, y);
        // The effect is placed now too, so it is already in position before the first act.
        effect.setPosition(x, y);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The position is set before update, so new particles start where the actor is now.
        effect.setPosition(getX(), getY());
        effect.update(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        effect.draw(batch);
    }
}
