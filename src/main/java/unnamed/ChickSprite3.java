/*
 * A scene2d Image that shows a looping chick animation cut from a skin's sprite sheet. The
 * constructor splits the "chick0" and "chick-eating0" regions into 5 by 3 grids and flattens each
 * grid into a 15-frame array in row-major order. It builds the animation from the chick frames,
 * sizes the actor, records a scaled bounding Rectangle and installs a drawable holding the
 * animation's frame at the current stateTime.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class ChickSprite3 extends Image {
    public final TextureRegion eatingTexture;
    public final Animation<TextureRegion> animation;
    public final TextureRegion[] chickFrames;
    public final TextureRegion[] eatingFrames;
    /**
     * Animation clock in seconds, passed to getKeyFrame; it starts at 0.
     */
    public float stateTime;
    public float scale = 0;
    public final TextureRegionDrawable drawable;
    /**
     * The actor's width and height multiplied by scale, kept apart from the actor's own size.
     */
    public final Rectangle size;

    public final int maxCount = 20;
    public final int minCount = 50;

    // Define the float array for frame durations
    public final float[] frameDurations = {
        0.010f, 0.011f, 0.012f, 0.013f, 0.014f, 0.015f, 0.016f, 0.017f, 0.018f, 0.019f,
    };

    public ChickSprite3(Skin skinLoader) {
        super();

        TextureRegion chickTexture = skinLoader.getRegion("chick0");
        eatingTexture = skinLoader.getRegion("chick-eating0");

        long startTime = System.nanoTime();

        // Split the sheet into 5 columns and 3 rows of frames
        var frames = chickTexture.split(chickTexture.getRegionWidth() / 5, chickTexture.getRegionHeight() / 3);
        // split returns rows first, so frames[i][j] is row i, column j. Integer division drops
        // leftover pixels: a 503-pixel-wide sheet gives 100-pixel columns.
        chickFrames = new TextureRegion[15];

        int index = 0;
        // Copies left to right and top to bottom, so row 1 column 0 lands at index 5 and the last
        // tile at index 14.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                chickFrames[index++] = frames[i][j];
            }
        }

        // Frame duration is the first entry times five
        float totalDuration = frameDurations[0] * 5;
        // With 0.010 × 5 = 0.05 s per frame, the 15 frames loop every 0.75 s.
        animation = new Animation<>(totalDuration, chickFrames);

        // The eating sheet is cut with the same 5 by 3 grid, so both frame arrays hold 15 tiles in
        // the same order.
        var eatingFramesArray = eatingTexture.split(eatingTexture.getRegionWidth() / 5, eatingTexture.getRegionHeight() / 3);
        eatingFrames = new TextureRegion[15];

        index = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                eatingFrames[index++] = eatingFramesArray[i][j];
            }
        }

        // The size must be set first because size.width and size.height are later read from
        // getWidth and getHeight: 90 × 1.0 and 100 × 1.0.
        setSize(90, 100);

        stateTime = 0;
        scale = 1.0f;
        setScale(scale); // Set initial scale to 1

        if (maxCount <= 0 && minCount > 0) {
            if (scale != 0.65f) {
                scale = 0.65f;
                size.width = getWidth() * scale;
                addAction(Actions.sequence(
                    Actions.scaleTo(scale, scale, 0.8f, Interpolation.pow2Out),
                    Actions.run(new DispatchRunnable4(8, this))
                ));
            }
        } else if (minCount <= 0 && scale != 15) {
            scale = 1f;
            size.width = getWidth() * scale;
            addAction(Actions.sequence(
                Actions.scaleTo(scale, scale, 0.8f, Interpolation.pow2Out),
                Actions.run(new TaskRunner5(11, this))
            ));
        }

        size = new Rectangle();
        size.width = getWidth() * scale;
        size.height = getHeight() * scale;
        setPosition(0, 0);
        setOrigin(12);

        // The looping key frame at stateTime 0 is chickFrames[0].
        drawable = new TextureRegionDrawable(animation.getKeyFrame(stateTime, true));
        setDrawable(drawable);
    }
}
