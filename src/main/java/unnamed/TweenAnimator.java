package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The lesson character's sheets from skin/player.pack (queued by
 * SpanishAudioLoader.loadPlayerAssets): jaw, upper face, lower face, tongue and teeth, the order
 * ActorNode reads them in.
 */
public final class TweenAnimator {
    /**
     * The order is fixed: frames[i] holds SHEETS[i], and ActorNode reads the frames by index.
     */
    public static final String[] SHEETS = {"playerJaw", "playerUpperFace", "playerLowerFace", "playerTongue", "playerTeeth"};
    public final TextureRegion[] frames;

    public TweenAnimator(MainScreen app) {
        // The pack must already be loaded, because the asset manager's get throws for an unloaded
        // path.
        TextureAtlas pack = app.assets.assetManager.get("skin/player.pack", TextureAtlas.class);
        frames = new TextureRegion[SHEETS.length];
        for (int i = 0; i < SHEETS.length; i++) {
            // findRegion gives null for a name the pack lacks, and that frame then stays null.
            frames[i] = pack.findRegion(SHEETS[i]);
        }
    }

    /** The pack stays with the asset manager (unloaded by showPlayerAssets); only the frames go. */
    public final void dispose() {
        for (int i = 0; i < frames.length; i++) {
            frames[i] = null;
        }
    }
}
