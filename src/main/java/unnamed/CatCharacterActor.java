package unnamed;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntMap;

/**
 * The cat beside the quiz table. It loops its idle animation; a pose plays once (positive poses
 * from the fun atlas, negative from the sad one, both named after the pose) and then the idle loop
 * returns. Its size is the single-frame picture's.
 */
public class CatCharacterActor extends Actor {
    /**
     * At 0.05 s a frame, a pose of 20 frames plays for one second.
     */
    private static final float FRAME_DURATION = 0.05f;

    /**
     * Keyed by CatPose.code. The constructor puts one entry per pose, so every pose has an
     * animation.
     */
    public final IntMap<Animation<TextureRegion>> animations = new IntMap<>();
    public Animation<TextureRegion> currentAnimation;
    public float stateTime;
    public boolean finished;
    /**
     * act tells the idle loop from a pose by comparing against this reference, not by play mode.
     */
    private final Animation<TextureRegion> idleAnimation;

    public CatCharacterActor(TextureAtlas idleAtlas, TextureAtlas funAtlas, TextureAtlas sadAtlas, TextureAtlas singleFrameAtlas) {
        TextureRegion single = singleFrameAtlas.findRegion("single");
        idleAnimation = loop(idleAtlas.findRegions("idle"), single);
        for (CatPose pose : CatPose.values()) {
            TextureAtlas atlas = pose.category == PoseType.NEGATIVE ? sadAtlas : funAtlas;
            animations.put(pose.code, once(atlas.findRegions(pose.name()), single));
        }
        // Every frame is drawn at the single frame's size, so frames of another size are stretched
        // to it.
        setSize(single.getRegionWidth(), single.getRegionHeight());
        reset();
    }

    static Animation<TextureRegion> loop(Array<TextureAtlas.AtlasRegion> frames, TextureRegion fallback) {
        Animation<TextureRegion> animation = once(frames, fallback);
        animation.setPlayMode(Animation.PlayMode.LOOP);
        return animation;
    }

    static Animation<TextureRegion> once(Array<TextureAtlas.AtlasRegion> frames, TextureRegion fallback) {
        // No regions under the name would give an animation with no frames, so the single frame
        // stands in and there is always a frame to draw.
        if (frames.size == 0) {
            return new Animation<TextureRegion>(FRAME_DURATION, fallback);
        }
        return new Animation<TextureRegion>(FRAME_DURATION, frames, Animation.PlayMode.NORMAL);
    }

    public static Animation<TextureRegion> getAnimation(IntMap<Animation<TextureRegion>> animations, int code) {
        return animations.get(code);
    }

    public static Animation<TextureRegion> findAnimation(IntMap<Animation<TextureRegion>> animations, int code) {
        return animations.get(code);
    }

    public void setPose(CatPose pose) {
        // stateTime restarts so the pose plays from its first frame, even if the same pose was
        // already playing.
        currentAnimation = animations.get(pose.code);
        stateTime = 0f;
        finished = false;
    }

    public void playAnimation(CatPose pose) {
        setPose(pose);
    }

    /** Back to the idle loop from its first frame. */
    public void reset() {
        currentAnimation = idleAnimation;
        stateTime = 0f;
        finished = false;
    }

    public void resetAnimation() {
        reset();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        stateTime += delta;
        // The idle loop never ends. Any other animation goes back to idle once its last frame has
        // had its time.
        if (currentAnimation != idleAnimation && currentAnimation.isAnimationFinished(stateTime)) {
            finished = true;
            reset();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Multiplying by parentAlpha makes a fading parent group fade the cat too.
        batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
        batch.draw(currentAnimation.getKeyFrame(stateTime), getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
