package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class FlyingStar extends Image
{
    public final TextureRegion[] frames;
    public final Animation<TextureRegion> animation;
    public float stateTime;
    public final TextureRegionDrawable frameDrawable;
    public int mode;

    public FlyingStar(final TextureRegion sheet) {
        // super(sheet) shows the whole sheet until the drawable is replaced below.
        super(sheet);
        this.mode = 1;
        // the sheet is a grid of 6 columns and 4 rows
        final TextureRegion[][] grid = sheet.split(sheet.getRegionWidth() / 6, sheet.getRegionHeight() / 4);
        this.frames = new TextureRegion[24];
        int n = 0;
        // Row-major order: frame index is row times 6 plus column, 24 frames in all.
        for (int i = 0; i < 4; ++i) {
            for (int j = 0; j < 6; ++j) {
                this.frames[n++] = grid[i][j];
            }
        }
        // 0.01 s per frame until setState is called; the constructor sets mode 1 without its 0.05
        // s.
        this.animation = new Animation<>(0.01f, this.frames);
        this.stateTime = 0.0f;
        // Fixed 42x32 whatever the frame size; each frame is stretched to fit.
        this.setSize(42f, 32f);
        // 1 is Align.center, so scaling and rotation act about the middle.
        this.setOrigin(1);
        this.frameDrawable = new TextureRegionDrawable(this.animation.getKeyFrame(this.stateTime, true));
        this.setDrawable(this.frameDrawable);
    }

    public final void setState(final int mode) {
        final Animation<TextureRegion> animation = this.animation;
        // Mode 1 plays at 0.05 s per frame and mode 2 at 0.006 s; other values keep the current
        // duration.
        if (mode == 1) {
            animation.setFrameDuration(0.05f);
        }
        else if (mode == 2) {
            // Example: 24 frames loop in 0.144 s at 0.006 s, and in 1.2 s at 0.05 s.
            animation.setFrameDuration(0.006f);
        }
        this.mode = mode;
    }

    public final void update() {
        final int mode = this.mode;
        final TextureRegionDrawable frameDrawable = this.frameDrawable;
        switch (mode) {
            // Every mode except 0 advances looping playback by the frame delta time.
            default: {
                this.stateTime += Gdx.graphics.getDeltaTime();
                // Looping, so stateTime keeps growing without reset and the frame index wraps.
                frameDrawable.setRegion(this.animation.getKeyFrame(this.stateTime, true));

                this.setDrawable(frameDrawable);
                break;
            }
            // Mode 0 freezes on the first frame and leaves stateTime where it is, so playback
            // picks up from there later.
            case 0: {
                frameDrawable.setRegion(this.frames[0]);
                this.setDrawable(frameDrawable);
                break;
            }
        }
    }
}
