package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

/** The animated wave strip along the ground: the regions of the wave pack shown in a loop. */
public final class GroundStrip extends Image {
    public final Animation<TextureRegion> animation;
    public final TextureRegionDrawable drawable;
    public float stateTime;

    public GroundStrip(Array<TextureAtlas.AtlasRegion> frames) {
        super(frames.first());
        // Each frame lasts 0.1 s, so a pack of 8 regions loops every 0.8 s.
        animation = new Animation<TextureRegion>(0.1f, frames);
        // The Image keeps this one drawable, and update() swaps its region in place each frame.
        drawable = new TextureRegionDrawable(frames.first());
        setDrawable(drawable);
    }

    /** Advances the loop by the frame time. */
    public final void update() {
        // stateTime only grows; looping mode maps it back onto the frames.
        stateTime += Gdx.graphics.getDeltaTime();
        drawable.setRegion(animation.getKeyFrame(stateTime, true));
    }
}
