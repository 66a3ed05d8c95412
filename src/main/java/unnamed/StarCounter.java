package unnamed;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * An image whose frames are cut from a 5 x 2 sheet, always drawn at 40 x 47.
 */
public final class StarCounter extends Image {
    public final TextureRegion[] frames;
    public int index = 0;
    public final TextureRegionDrawable drawable;

    public StarCounter(TextureRegion region) {
        TextureRegion flipWrapper = new TextureRegion();
        flipWrapper.setRegion(region);
        // Each frame is a fifth of the width and half the height, so a 400 x 200 sheet gives 80 x
        // 100 frames.
        TextureRegion[][] fullFrames = flipWrapper.split(flipWrapper.getRegionWidth() / 5, flipWrapper.getRegionHeight() / 2);

        frames = new TextureRegion[10];
        int i = 0;
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 5; col++) {
                frames[i++] = fullFrames[row][col];
            }
        }

        Animation animation = new Animation<TextureRegion>(1, frames);
        int frameCount = frames.length;
        int drawWidth = 40;
        int drawHeight = 47;
        setSize(drawWidth, drawHeight);
        // Only frame 0 is set as the drawable here.
        drawable = new TextureRegionDrawable((TextureRegion) animation.getKeyFrame(0, true));
        setDrawable(drawable);
    }

    public final void setCount(int part) {
        int frameCount = frames.length;
        // With 10 frames, part maps straight to the index. Values of 10 and over clamp to the last
        // frame, so 12 gives 9.
        int newIndex = (part * frameCount / 10);
        if (newIndex >= frameCount) newIndex = (frameCount - 1);
        this.index = newIndex;

    }
}
