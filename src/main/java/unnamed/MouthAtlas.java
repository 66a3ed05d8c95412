package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The word game's character (the player behind the table) from skin/playerOnTable.pack, queued by
 * SpanishAudioLoader.loadPlayerOnTableAssets: the five sheets ActorNode reads, in its order.
 */
public final class MouthAtlas {
    public final TextureRegion[] regions;

    public MouthAtlas(MainScreen app) {
        // The pack must already be loaded; get does not wait for it.
        TextureAtlas pack = app.assets.assetManager.get("skin/playerOnTable.pack", TextureAtlas.class);
        // One slot per SHEETS name at the same index; a name missing from the pack leaves its slot
        // null.
        regions = new TextureRegion[TweenAnimator.SHEETS.length];
        for (int i = 0; i < regions.length; i++) {
            regions[i] = pack.findRegion(TweenAnimator.SHEETS[i]);
        }
    }
}
