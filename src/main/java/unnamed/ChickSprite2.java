/*
 * Image actor that shows a chick animation. The constructor cuts the "chick0" and "chick-eating0"
 * regions of the skin into 15-frame arrays and builds a looping idle animation from the idle
 * frames. It then sets a fixed size and scale and computes scaled bounds. Finally it installs a
 * drawable showing the first idle frame, so the actor has something to draw before any update
 * moves stateTime.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class ChickSprite2 extends Image {
    public final TextureRegion[] eatingFrames;
    public final TextureRegion[] idleFrames;
    public final TextureRegion eatingRegion;
    public final int startingHealth = 20;
    public final int maxHealth = 50;
    public final Rectangle bounds;
    public final TextureRegionDrawable drawable;
    public final float[] frameDurations;
    public final Animation<TextureRegion> idleAnimation;
    public float stateTime;
    public float scale = 0.0F;

    public ChickSprite2(Skin idleAtlas) {
        // Ten per-frame durations in seconds, rising from 0.01 to 0.019 in steps of 0.001.
        this.frameDurations = new float[]{0.01F, 0.011F, 0.012F, 0.013F, 0.014F, 0.015F, 0.016F, 0.017F, 0.018F, 0.019F};
        TextureRegion idleRegion = idleAtlas.getRegion("chick0");
        this.eatingRegion = idleAtlas.getRegion("chick-eating0");
        System.nanoTime();
        int nf = 15;

        // Each sheet is split into 5 columns and 3 rows
        TextureRegion[][] grid = idleRegion.split(idleRegion.getRegionWidth() / 5, idleRegion.getRegionHeight() / 3);
        // Copies the grid in row-major order: row i, column j lands at index i*5+j, so row 1,
        // column 2 becomes frame 7, and all 15 slots are filled.
        this.idleFrames = new TextureRegion[nf];
        int index = 0;

        int i;
        int j;
        for(i = 0; i < 3; ++i) {
            for(j = 0; j < 5; ++j) {
                this.idleFrames[index++] = grid[i][j];
            }
        }

        // Each idle frame lasts 0.01 × 5 = 0.05 s, so one pass through the 15 frames takes 0.75 s
        // before looping.
        this.idleAnimation = new Animation<>(this.frameDurations[0] * 5.0F, this.idleFrames);

        // The eating sheet is sliced with the same 5 × 3 layout into its own 15-entry array.
        idleRegion = this.eatingRegion;
        grid = idleRegion.split(idleRegion.getRegionWidth() / 5, idleRegion.getRegionHeight() / 3);
        this.eatingFrames = new TextureRegion[nf];
        index = 0;

        for(i = 0; i < 3; ++i) {
            for(j = 0; j < 5; ++j) {
                this.eatingFrames[index++] = grid[i][j];
            }
        }

        nf = this.eatingFrames.length;
        // The 65 × 65 size is fixed and does not depend on the pixel size of a sliced frame.
        this.setSize(65.0F, 65.0F);
        this.stateTime = 0.0F;
        this.scale = 1.0F;
        this.setScale(1.0F);
        int currentHealth = this.maxHealth;
        // A shrink to 0.65 starts when the starting health is non-positive and the current health
        // is positive. A reset to 1 starts when the current health is non-positive. Each bounces
        // over 0.8 s and then runs its callback.
        if (this.startingHealth <= 0 && currentHealth > 0) {
            if (this.scale != 0.65F) {
                this.scale = 0.65F;
                this.addAction(Actions.sequence(Actions.scaleTo(this.scale, this.scale, 0.8F, Interpolation.bounceOut), Actions.run(new ExecuteRunnable(6, this))));
            }
        } else if (currentHealth <= 0 && this.scale != 15.0F) {
            this.scale = 1.0F;
            this.addAction(Actions.sequence(Actions.scaleTo(this.scale, this.scale, 0.8F, Interpolation.bounceOut), Actions.run(new DispatchRunnable4(5, this))));
        }

        this.bounds = new Rectangle();
        // The bounds are the widget size times the current scale, e.g. 65 × 1 = 65 on each side
        // when the scale is 1.
        this.bounds.width = this.getWidth() * this.scale;
        this.bounds.height = this.getHeight() * this.scale;
        this.setPosition(0.0F, 0.0F);
        // In libGDX, alignment 4 is Align.bottom, so scale actions pivot on the bottom-centre of
        // the actor.
        this.setOrigin(4);
        // getKeyFrame at time 0 in looping mode yields frame 0, which is the top-left cell of the
        // idle sheet.
        this.drawable = new TextureRegionDrawable(this.idleAnimation.getKeyFrame(this.stateTime, true));
        this.setDrawable(this.drawable);
    }
}
