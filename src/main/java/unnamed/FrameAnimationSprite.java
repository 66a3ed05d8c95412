/*
 * Turns a sprite sheet into a looping libGDX Image animation. The constructor cuts the sheet into
 * 24 frames and shows the first one. update() advances the elapsed time and swaps the shown frame,
 * so it must be called once per rendered frame.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class FrameAnimationSprite extends Image {
    public final TextureRegionDrawable drawable;

    public final Animation<TextureRegion> animation;
    public final TextureRegion[] frames;

    public float elapsedTime;

    public FrameAnimationSprite(TextureRegion drawable) {
        super(drawable);

        // split the sheet into a 6 x 4 grid of frames
        TextureRegion[][] tmp = drawable.split(
                drawable.getRegionWidth() / 6, drawable.getRegionHeight() / 4);
        frames = new TextureRegion[24];
        int index = 0;
        // Frame size uses integer division, so a 600×400 sheet yields 100×100 frames. Rows are
        // copied in order, so tmp[i][j] lands at index i*6+j.
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 6; j++) {
                frames[index++] = tmp[i][j];
            }
        }

        // At 0.3 s per frame, the 24 frames make one loop last 7.2 s.
        animation = new Animation<>(0.3f, frames);
        elapsedTime = 0f;
        setSize(10, 10);
        this.drawable = new TextureRegionDrawable(animation.getKeyFrame(elapsedTime, true));
        setDrawable(this.drawable);
    }

    public final void update() {
        elapsedTime += Gdx.graphics.getDeltaTime();
        drawable.setRegion(animation.getKeyFrame(elapsedTime, true));
        setDrawable(drawable);
    }
}
