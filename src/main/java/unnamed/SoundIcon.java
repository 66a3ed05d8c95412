package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The sound indicator of the story menu, drawn beside the sound button. The screen scales it to 0
 * when muted and back to 1 when unmuted; update() runs every frame and makes it pulse gently
 * while it is shown.
 */
public final class SoundIcon extends Image {
    public float time;

    public SoundIcon(TextureRegion region) {
        super(region);
        // Origin 1 is Align.center, so scaling and the sway turn about the middle.
        setOrigin(1);
    }

    public final void update() {
        time += Gdx.graphics.getDeltaTime();
        if (getScaleX() > 0) {
            // The icon sways by up to 8 degrees each way, one full cycle every 2 s. time keeps
            // counting while hidden, so the sway does not restart from 0.
            setRotation(MathUtils.sinDeg(time * 180f) * 8f);
        }
    }
}
