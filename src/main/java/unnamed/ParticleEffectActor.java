package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

/**
 * Actor that loads a particle effect file (.p) from the internal files, with its images from the
 * file's own folder, and draws it at the actor's position.
 */
public final class ParticleEffectActor extends Actor implements Disposable {
    public final ParticleEffect effect = new ParticleEffect();

    public ParticleEffectActor(String path) {
        FileHandle file = Gdx.files.internal(path);
        effect.load(file, file.parent());
    }

    /** Tints every emitter with the given colour; rgba holds red, green, blue (and alpha). */
    public void setTint(float[] rgba) {
        for (ParticleEmitter emitter : effect.getEmitters()) {
            // Only the first three values are used, so rgba may hold three or four; alpha is
            // ignored.
            emitter.getTint().setColors(new float[]{rgba[0], rgba[1], rgba[2]});
            // A single point at time 0 keeps one colour for each particle's whole life.
            emitter.getTint().setTimeline(new float[]{0.0F});
        }
    }

    /** Same as setTint (the name other callers use). */
    public void setColors(float[] rgba) {
        setTint(rgba);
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

    @Override
    public void dispose() {
        // Frees the effect's resources; the actor must not be drawn after this.
        effect.dispose();
    }
}
