package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** GameOneScreen's scores button: the trophy with a sparkle effect playing over it. */
public final class ScoresButton extends Image {
    public final ParticleEffect effect;

    public ScoresButton(MainScreen app) {
        super(MainScreen.atlas.getRegion("scoresButton"));
        this.effect = new ParticleEffect();
        // The particle images are looked up in the internal assets directory.
        this.effect.load(Gdx.files.internal("starmenu.pe"), Gdx.files.internal(""));
        this.effect.start();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The effect is repositioned every frame so it stays centred on the button wherever it
        // moves.
        this.effect.setPosition(getX() + getWidth() / 2.0F, getY() + getHeight() / 2.0F);
        this.effect.update(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The effect is drawn after the trophy so the sparkles lie over it.
        this.effect.draw(batch);
    }
}
