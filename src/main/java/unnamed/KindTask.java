package unnamed;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;

/**
 * Family tree narration step (kind 6), the finale: each person's finish effect starts on it, and
 * the cheers and the funny yay loaded by create() are played when they are loaded.
 */
public final class KindTask implements Runnable {
    public final int kind;
    public final FamilyTreeScreen screen;

    public KindTask(int kind, FamilyTreeScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        FamilyTreeScreen screen = this.screen;
        MainScreen game = screen.game;
        // The loop stops at the shorter of the two lists, so a person without an effect, or an
        // effect without a person, is skipped. Empty lists start nothing.
        for (int i = 0; i < screen.persons.size && i < screen.finishEffects.size; i++) {
            NameBadge person = screen.persons.get(i);
            // The badge's centre in stage coordinates. For example, a 100x40 badge gives the local
            // point (50, 20).
            Vector2 point = person.localToStageCoordinates(new Vector2(person.getWidth() / 2.0f, person.getHeight() / 2.0f));
            ParticleEffectActor effect = screen.finishEffects.get(i);
            effect.setPosition(point.x, point.y);
            effect.effect.start();
        }
        String cheers = game.getSoundDirectory() + "/misc/cheers" + game.getAudioExtension();
        // Each sound plays only if it is already loaded. A sound that is not loaded is skipped,
        // and this never loads it.
        if (game.assets.assetManager.isLoaded(cheers, Sound.class)) {
            game.assets.assetManager.get(cheers, Sound.class).play(1.0f);
        }
        String yay = game.getSoundDirectory() + "/misc/funnyYay" + game.getAudioExtension();
        if (game.assets.assetManager.isLoaded(yay, Sound.class)) {
            game.assets.assetManager.get(yay, Sound.class).play(1.0f);
        }
    }
}
