package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A sparkling star effect drawn where the actor stands; the owner disposes emitter.
 */
public final class OverlayActor extends Actor {
    public final ParticleEffect emitter;

    public OverlayActor() {
        emitter = new ParticleEffect();
        // The second argument is the folder the effect's images are read from.
        emitter.load(Gdx.files.internal("particleffects/solarSystemStar.p"), Gdx.files.internal("particleffects"));
        emitter.start();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The position is set before update, so new particles spawn where the actor is now.
        emitter.setPosition(getX(), getY());
        emitter.update(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        emitter.draw(batch);
    }
}
