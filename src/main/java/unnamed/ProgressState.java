/*
 * A scene2d Image that animates a character with an idle animation and a walk animation. The
 * constructor cuts each atlas region into a 5-by-3 grid of 15 frames and builds a randomly ordered
 * idle loop and a much faster walk animation. It then sizes and places the actor and shows the
 * first idle frame through one TextureRegionDrawable. act advances stateTime on each frame and
 * swaps that drawable's region.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class ProgressState extends Image {
    public static final int DEFAULT_ID;
    public int frameCounter = 0;
    public final TextureRegion walkRegion;
    public final TextureRegion[] idleFrames;
    public final Animation<TextureRegion> idleAnimation;
    public final TextureRegion[] walkFrames;
    public final Animation<TextureRegion> walkAnimation;
    public float stateTime;
    public final Rectangle viewport;
    public final TextureRegionDrawable frameDrawable;

    static {
        DEFAULT_ID = 0;
    }

    public ProgressState(Skin textureAtlas) {
        TextureRegion idleRegion = textureAtlas.getRegion("idle");
        this.walkRegion = textureAtlas.getRegion("walk");
        System.nanoTime();
        // Frame size is the region size divided into 5 columns and 3 rows: a 500×300 region gives
        // 100×100 frames, and any pixels left by integer division are dropped.
        TextureRegion[][] tmp = idleRegion.split(idleRegion.getRegionWidth() / 5, idleRegion.getRegionHeight() / 3);
        this.idleFrames = new TextureRegion[15];
        int index = 0;

        // Rows are copied top to bottom, five frames each, so the flat array is in reading order.
        for(int i = 0; i < 3; ++i) {
            for(int j = 0; j < 5; ++j) {
                this.idleFrames[index++] = tmp[i][j];
            }
        }

        // 0.3 seconds per frame, so 15 idle frames span 4.5 seconds; LOOP_RANDOM picks frames out
        // of order instead of in sequence.
        this.idleAnimation = new Animation(0.3F, this.idleFrames);
        this.idleAnimation.setPlayMode(Animation.PlayMode.LOOP_RANDOM);
        TextureRegion particleEffect = this.walkRegion;
        TextureRegion[][] tmp1 = particleEffect.split(particleEffect.getRegionWidth() / 5, particleEffect.getRegionHeight() / 3);
        this.walkFrames = new TextureRegion[15];
        int index1 = 0;

        for(int i = 0; i < 3; ++i) {
            for(int j = 0; j < 5; ++j) {
                this.walkFrames[index1++] = tmp1[i][j];
            }
        }

        // 0.05 seconds per frame: all 15 walk frames play in 0.75 seconds.
        this.walkAnimation = new Animation(0.05F, this.walkFrames);
        this.setSize(45.0F, 34.0F);
        this.stateTime = 0.0F;
        Rectangle camera = new Rectangle();
        this.viewport = camera;
        // Copies the 45×34 size just set; the rectangle's position stays at 0,0.
        this.viewport.width = this.getWidth();
        this.viewport.height = this.getHeight();
        this.setPosition(200.0F, -2.0F);
        this.setOrigin(12);
        // stateTime is 0 here, so the actor starts on an idle frame; act later only changes this
        // drawable's region rather than creating new drawables.
        TextureRegionDrawable textureRegionDrawable = new TextureRegionDrawable(this.idleAnimation.getKeyFrame(this.stateTime, true));
        this.frameDrawable = textureRegionDrawable;
        this.setDrawable(textureRegionDrawable);
    }

    /** Idle while frameCounter is 0, walking otherwise (DispatchTask2 9 turns a walk back to idle). */
    @Override
    public void act(float delta) {
        super.act(delta);
        this.stateTime += delta;
        // Both animations read the same stateTime, so switching between idle and walk continues at
        // the elapsed time instead of restarting at frame 0.
        this.frameDrawable.setRegion((this.frameCounter == 0 ? this.idleAnimation : this.walkAnimation).getKeyFrame(this.stateTime, true));
    }
}
