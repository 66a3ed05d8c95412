/*
 * Plays a looping 30-frame sprite-sheet animation inside a scene2d Image. The constructor cuts the
 * sheet and shows the first frame, and update() advances the clock and swaps the region shown.
 * update() reads the frame delta, so it must be called once per rendered frame.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class AnimatedFrameActor extends Image {
    public final Animation<TextureRegion> animation;
    public final TextureRegion[] frames;
    public float stateTime;
    public final TextureRegionDrawable frameDrawable;

    public AnimatedFrameActor(TextureRegion region) {
        super(region);
        // Integer division drops leftover pixels, so a 600x500 sheet gives 100x100 tiles.
        TextureRegion[][] fullFrames = region.split(region.getRegionWidth() / 6, region.getRegionHeight() / 5);

        frames = new TextureRegion[30];
        int i = 0;
        for (int row = 0; row < 5; row++) {
            for (int col = 0; col < 6; col++) {
                frames[i++] = fullFrames[row][col];
            }
        }

        // At 0.08 s per frame, one full loop lasts 2.4 s.
        animation = new Animation<TextureRegion>(0.08f, frames);
        stateTime = 0;
        setSize(120, 120);
        frameDrawable = new TextureRegionDrawable(animation.getKeyFrame(stateTime, true));
        setDrawable(frameDrawable);
    }

    public final void update() {
        stateTime += Gdx.graphics.getDeltaTime();
        TextureRegion newFrame = animation.getKeyFrame(stateTime, true);
        frameDrawable.setRegion(newFrame);
        setDrawable(frameDrawable);
    }
}
