package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The sun in the middle of the solar system: an image named "sun" that keeps turning. Its speed
 * (degrees per second, times ten) follows the zoom level the view sets.
 */
public final class RotatingIcon extends Group {
    /**
     * Public so the view can change the speed directly as well as through setRotationSpeed.
     */
    public final Image image;
    public float rotationSpeed = 3f;

    public RotatingIcon(AudioManager2 audio) {
        image = new Image(audio.assetsHolder.atlasHolder.findRegion("sun"));
        image.setName("sun");
        addActor(image);
        setSize(image.getWidth(), image.getHeight());
    }

    public final void setRotationSpeed(float speed) {
        this.rotationSpeed = speed;
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        // Skips size changes made before the image is assigned; the constructor's own setSize
        // comes after it.
        if (image == null) return;
        image.setSize(getWidth(), getHeight());
        // The origin is centred so rotateBy spins the sun about its middle, not its lower-left
        // corner.
        image.setOrigin(getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Speed 3 turns 30 degrees per second, which is half a degree a frame at 60 fps.
        image.rotateBy(rotationSpeed * 10f * delta);
    }
}
