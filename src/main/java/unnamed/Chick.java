/*
 * Image actor that shows a looping chick animation. The constructor cuts the atlas regions chick0
 * and chick-eating0 into 15 frames each and builds the animation from the chick frames. It then
 * sizes the actor to 100x65 at scale 1, records that size in sizeInfo and shows the first keyframe
 * through a TextureRegionDrawable.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class Chick extends Image {
    public final TextureRegion[] chickFrames;
    public final TextureRegion[] eatFrames;
    public final Animation<TextureRegion> animation;
    public final TextureRegionDrawable drawable;
    public Rectangle sizeInfo;
    public float stateTime;
    public float scale;

    public final TextureRegion eatTexture;
    public final int delayFrames = 20, totalFrames = 50;
    public final float[] scaleSteps = {.01f, 0.011f, 0.012f, 0.013f, 0.014f, 0.015f, 0.016f, 0.017f, 0.018f, 0.019f};

    public Chick(TextureAtlas testSkin) {
        super();

        scale = 0;
        TextureRegion chickSprite = testSkin.findRegion("chick0");
        eatTexture = testSkin.findRegion("chick-eating0");

        //Split the sprite sheet into a 2D array (so it can be used in animations)
        long startTime = System.nanoTime();

        TextureRegion[][] temp;
        int counter = 0;
        chickFrames = new TextureRegion[15];
        // Cuts the region into 5 columns by 3 rows, so a 500x195 region yields 100x65 cells. The
        // cells are copied row by row into the 15-slot array.
        temp = chickSprite.split(chickSprite.getRegionWidth() / 5, chickSprite.getRegionHeight() / 3);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                chickFrames[counter] = temp[i][j];
                counter++;
            }
        }
        //Creates the animation
        animation = new Animation<>(scaleSteps[0] * 5, chickFrames);


        temp = eatTexture.split(eatTexture.getRegionWidth() / 5, eatTexture.getRegionHeight() / 3);
        counter = 0;
        eatFrames = new TextureRegion[15];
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
        // With delayFrames 20 and totalFrames 50, oldCount > 0 holds and newCount <= 0 does not.
        // Neither scale animation is queued and the scale stays 1.
        if (oldCount > 0 || newCount <= 0) {
            if (newCount <= 0) {
                if (this.scale != 15f) {
                    scale = 1f;
                    sizeInfo.width = getWidth() * scale;
                    sizeInfo.height = getHeight() * scale;
                    addAction(Actions.sequence(Actions.scaleTo(scale, scale, 0.8f, Interpolation.bounceOut), Actions.run(new IndexedTask(7, this))));
                }
            }
        } else {
            if (this.scale != .65f) {
                scale = 0.65f;
                sizeInfo.width = getWidth() * scale;
                sizeInfo.height = getHeight() * scale;
                addAction(Actions.sequence(Actions.scaleTo(scale, scale, 0.8f, Interpolation.bounceOut), Actions.run(new TaskRunnable10(6, this))));
            }
        }
        sizeInfo = new Rectangle();
        sizeInfo.width = getWidth() * this.scale;
        sizeInfo.height = getHeight() * this.scale;

        setPosition(0, 0);
        // Passes the alignment value 4 to Actor.setOrigin(int), so the origin is placed by
        // alignment rather than by coordinates.
        setOrigin(4);

        // At stateTime 0 this is the first chick frame; looping is requested so that later times
        // wrap around.
        drawable = new TextureRegionDrawable(animation.getKeyFrame(stateTime, true));
        setDrawable(drawable);
        System.out.println("Chick Initialisation, SIZE: 0");
    }
}
