package unnamed;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Holiday decoration of the paint screen, started when a Christmas page is chosen: snow falls and
 * stars sparkle over the picture for the given time, with Santa's laugh when that sound is loaded.
 */
public final class PromoOverlay extends Group {
    public final MainScreen mainScreen;
    public ParticleEffectActor snowEffect;
    public ParticleEffectActor sparkleEffect;
    public boolean active;

    public PromoOverlay(MainScreen mainScreen) {
        this.mainScreen = mainScreen;
        setSize(MainScreen.designWidth, MainScreen.designHeight);
        // Touch is off so the overlay never takes taps meant for the picture underneath.
        setTouchable(Touchable.disabled);
        snowEffect = new ParticleEffectActor("particleffects/snow.p");
        // The snow emitter sits at top centre, so flakes fall across the whole design height.
        snowEffect.setPosition(MainScreen.designWidth / 2.0F, MainScreen.designHeight);
        sparkleEffect = new ParticleEffectActor("particleffects/starUpFunPaint.p");
        sparkleEffect.setPosition(MainScreen.designWidth / 2.0F, MainScreen.designHeight / 2.0F);
        addActor(snowEffect);
        addActor(sparkleEffect);
        // Scale 0 keeps the group hidden until something outside scales it up; start() never
        // changes the scale.
        setScale(0.0F);
    }

    /** Starts the snow and the sparkles; they stop by themselves after the given seconds. */
    public final void start(float seconds) {
        active = true;
        snowEffect.effect.start();
        sparkleEffect.effect.start();
        MainScreen game = mainScreen;
        String path = game.getSoundDirectory() + "/misc/santahoho" + game.getAudioExtension();
        if (game.assets.assetManager.isLoaded(path, Sound.class)) {
            game.assets.assetManager.get(path, Sound.class).play();
        }
        // Clearing drops a pending stop from an earlier start, so a restart runs for its full new
        // duration.
        clearActions();
        addAction(Actions.sequence(Actions.delay(seconds), Actions.run(new Runnable() {
            @Override
            public void run() {
                stop();
            }
        })));
    }

    public final void stop() {
        active = false;
        // allowCompletion lets live particles finish rather than vanish; active turns false at
        // once.
        snowEffect.effect.allowCompletion();
        sparkleEffect.effect.allowCompletion();
    }

    /** Drops the effect actors (after they have been disposed). */
    public final void clearEffects() {
        // Both fields become null, so start() or stop() after this would throw.
        clearChildren();
        snowEffect = null;
        sparkleEffect = null;
    }
}
