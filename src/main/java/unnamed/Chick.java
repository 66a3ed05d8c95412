package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class Chick extends Image {
    public final Drawable3[] chickFrames;
    public final Drawable3[] eatFrames;
    public final FrameAnimation<Drawable3> animation;
    public final TextureRegionDrawable drawable;
    public FrameCounter sizeInfo;
    public float stateTime;
    public float scale;

    public final Drawable3 eatTexture;
    public final int delayFrames = 20, totalFrames = 50;
    public final float[] scaleSteps = {.01f, 0.011f, 0.012f, 0.013f, 0.014f, 0.015f, 0.016f, 0.017f, 0.018f, 0.019f};

    public Chick(RegionAtlas testSkin) {
        super();

        scale = 0;
        Drawable3 chickSprite = testSkin.findRegion("chick0");
        eatTexture = testSkin.findRegion("chick-eating0");

        //Split the sprite sheet into a 2D array (so it can be used in animations)
        long startTime = System.nanoTime();

        Drawable3[][] temp;
        int counter = 0;
        chickFrames = new Drawable3[15];
        temp = chickSprite.split(chickSprite.regionWidth / 5, chickSprite.regionHeight / 3);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                chickFrames[counter] = temp[i][j];
                counter++;
            }
        }
        //Creates the animation
        animation = new FrameAnimation<>(scaleSteps[0] * 5, chickFrames);


        temp = eatTexture.split(eatTexture.regionWidth / 5, eatTexture.regionHeight / 3);
        counter = 0;
        eatFrames = new Drawable3[15];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                eatFrames[counter] = temp[i][j];
                counter++;
            }
        }

        int size = eatFrames.length;
        setSize(100, 65);

        stateTime = 0f;

        this.scale = 1f;
        setScale(scale);

        int oldCount, newCount;
        oldCount = delayFrames;
        newCount = totalFrames;
        if (oldCount > 0 || newCount <= 0) {
            if (newCount <= 0) {
                if (this.scale != 15f) {
                    scale = 1f;
                    sizeInfo.scaledWidth = getWidth() * scale;
                    sizeInfo.scaledHeight = getHeight() * scale;
                    addAction(ActionFactory.sequence(ActionFactory.scaleTo(scale, scale, 0.8f, Easing.BOUNCE_OUT), ActionFactory.run(new IndexedTask(7, this))));
                }
            }
        } else {
            if (this.scale != .65f) {
                scale = 0.65f;
                sizeInfo.scaledWidth = getWidth() * scale;
                sizeInfo.scaledHeight = getHeight() * scale;
                addAction(ActionFactory.sequence(ActionFactory.scaleTo(scale, scale, 0.8f, Easing.BOUNCE_OUT), ActionFactory.run(new IndexedRunnable(6, this))));
            }
        }
        sizeInfo = new FrameCounter();
        sizeInfo.scaledWidth = getWidth() * this.scale;
        sizeInfo.scaledHeight = getHeight() * this.scale;

        setPosition(0, 0);
        setOrigin(4);

        drawable = new TextureRegionDrawable(animation.keyFrameAt(stateTime, true));
        setDrawable(drawable);
        System.out.println("Chick Initialisation, SIZE: 0");
    }
}
