package unnamed;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.IntMap;

/**
 * Ana at the quiz table. She loops her idle animation; an answer pose plays once (positive poses
 * from the fun atlas, negative from the sad one, named after the pose) and the idle loop returns.
 * A final pose (a finished chapter) stays on its last frame until reset.
 */
public class AnaCharacterActor extends Actor {
    /**
     * Keyed by AnaPose.code, so codes must stay unique or a later pose overwrites an earlier one.
     */
    private final IntMap<Animation<TextureRegion>> animations = new IntMap<>();
    private final Animation<TextureRegion> idleAnimation;
    private Animation<TextureRegion> currentAnimation;
    private float stateTime;
    private boolean holdLastFrame;

    public AnaCharacterActor(TextureAtlas idleAtlas, TextureAtlas funAtlas, TextureAtlas sadAtlas, TextureAtlas singleFrameAtlas) {
        TextureRegion single = singleFrameAtlas.findRegion("single");
        idleAnimation = CatCharacterActor.loop(idleAtlas.findRegions("idle"), single);
        for (AnaPose pose : AnaPose.values()) {
            // Only NEGATIVE poses use the sad atlas; SPECIAL poses come from the fun atlas too.
            TextureAtlas atlas = pose.category == PoseType.NEGATIVE ? sadAtlas : funAtlas;
            animations.put(pose.code, CatCharacterActor.once(atlas.findRegions(pose.name()), single));
        }
        // Every animation is drawn at this size, so frames of other sizes get stretched to it.
        setSize(single.getRegionWidth(), single.getRegionHeight());
        // Starts on the idle loop, so currentAnimation is set before the first act or draw.
        reset();
    }

    public void setPose(AnaPose pose) {
        currentAnimation = animations.get(pose.code);
        stateTime = 0f;
        holdLastFrame = false;
    }

    public void playAnimation(AnaPose pose) {
        setPose(pose);
    }

    public void setFinalPose(AnaPose pose) {
        setPose(pose);
        // Must follow setPose, which clears the flag. Otherwise the pose would end and fall back
        // to idle.
        holdLastFrame = true;
    }

    public void setAnimation(AnaPose pose) {
        setFinalPose(pose);
    }

    public void reset() {
        currentAnimation = idleAnimation;
        stateTime = 0f;
        holdLastFrame = false;
    }

    public void resetAnimation() {
        reset();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        stateTime += delta;
        // The idle loop never resets here. A finished one-shot returns to idle at the first act
        // after its end.
        if (!holdLastFrame && currentAnimation != idleAnimation && currentAnimation.isAnimationFinished(stateTime)) {
            reset();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Multiplying by parentAlpha makes a fading parent group fade Ana too.
        batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
        batch.draw(currentAnimation.getKeyFrame(stateTime), getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
