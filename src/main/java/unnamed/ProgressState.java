package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class ProgressState extends Image {
    public static final int DEFAULT_ID;
    public int frameCounter = 0;
    public final Drawable3 walkRegion;
    public final Drawable3[] idleFrames;
    public final FrameAnimation<Drawable3> idleAnimation;
    public final Drawable3[] walkFrames;
    public final FrameAnimation<Drawable3> walkAnimation;
    public float stateTime;
    public final FrameCounter viewport;
    public final TextureRegionDrawable frameDrawable;

    static {
        DEFAULT_ID = 0;
    }

    public ProgressState(SkinAtlasBuilder textureAtlas) {
        Drawable3 idleRegion = textureAtlas.findRegion("idle");
        this.walkRegion = textureAtlas.findRegion("walk");
        System.nanoTime();
        Drawable3[][] tmp = idleRegion.split(idleRegion.regionWidth / 5, idleRegion.regionHeight / 3);
        this.idleFrames = new Drawable3[15];
        int index = 0;

        for(int i = 0; i < 3; ++i) {
            for(int j = 0; j < 5; ++j) {
                this.idleFrames[index++] = tmp[i][j];
            }
        }

        this.idleAnimation = new FrameAnimation(0.3F, this.idleFrames);
        this.idleAnimation.playMode = FrameAnimation.PlayMode.LOOP_RANDOM;
        Drawable3 particleEffect = this.walkRegion;
        Drawable3[][] tmp1 = particleEffect.split(particleEffect.regionWidth / 5, particleEffect.regionHeight / 3);
        this.walkFrames = new Drawable3[15];
        int index1 = 0;

        for(int i = 0; i < 3; ++i) {
            for(int j = 0; j < 5; ++j) {
                this.walkFrames[index1++] = tmp1[i][j];
            }
        }

        this.walkAnimation = new FrameAnimation(0.05F, this.walkFrames);
        this.setSize(45.0F, 34.0F);
        this.stateTime = 0.0F;
        FrameCounter camera = new FrameCounter();
        this.viewport = camera;
        this.viewport.width = this.getWidth();
        this.viewport.height = this.getHeight();
        this.setPosition(200.0F, -2.0F);
        this.setOrigin(12);
        TextureRegionDrawable textureRegionDrawable = new TextureRegionDrawable(this.idleAnimation.getKeyFrame(this.stateTime, true));
        this.frameDrawable = textureRegionDrawable;
        this.setDrawable(textureRegionDrawable);
    }
}
