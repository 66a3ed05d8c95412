package unnamed;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A sparkle actor: XylophoneScreen keeps a list of them; GameTwoScreen shows one made from a strip
 * of square frames, held on a frame with setIndex or played once from a frame with play.
 */
public final class Sparkle extends Actor {
    public TextureRegion[] frames;
    public Animation<TextureRegion> animation;
    public int index;
    public boolean playing;
    public float stateTime;

    public Sparkle() {
    }

    /** The strip is cut into square frames (its height wide). */
    public Sparkle(TextureRegion strip) {
        // Frames are as wide as the strip is high, for example 320 x 64 gives 5 frames. Both
        // Math.max calls keep a zero height or a strip narrower than it from giving zero frames or
        // dividing by 0.
        int count = Math.max(1, strip.getRegionWidth() / Math.max(1, strip.getRegionHeight()));
        frames = strip.split(strip.getRegionWidth() / count, strip.getRegionHeight())[0];
        animation = new Animation<>(0.05f, frames);
        setSize(frames[0].getRegionWidth(), frames[0].getRegionHeight());
    }

    public final void setIndex(int index) {
        this.index = index;
        this.playing = false;
    }

    public final void play(int fromIndex) {
        this.index = fromIndex;
        // Time is set to where frame fromIndex begins, at 0.05 s per frame, so frame 3 starts at
        // 0.15 s.
        this.stateTime = fromIndex * 0.05f;
        this.playing = true;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (playing && animation != null) {
            stateTime += delta;
            index = animation.getKeyFrameIndex(stateTime);
            // The animation uses the default NORMAL mode, so it plays once and index stays on the
            // last frame.
            if (animation.isAnimationFinished(stateTime)) {
                playing = false;
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (frames == null) {
            return;
        }
        batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
        // The index is clamped to the last frame, so setIndex past the end draws the last frame.
        batch.draw(frames[Math.min(index, frames.length - 1)], getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
