/*
 * Animated image that cycles fifteen frames cut from one sheet and keeps a bounds rectangle
 * aligned with itself. The constructor slices the region, builds a looping animation, sizes the
 * actor to 44 by 33 and derives the bounds from the scale. update must be called each frame to
 * advance the animation and move the bounds. The bounds cover half the actor's width, on the left
 * or right side depending on alignLeft.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class SpinningTile extends Image {
    public float scale;
    public boolean alignLeft = true;
    public final Animation<TextureRegion> animation;
    public float stateTime;
    public TextureRegion currentFrame;
    public final TextureRegion[] frames;
    public final TextureRegionDrawable drawable;
    public final int shrinkTimer = 20;
    public int ticks = 0;
    public final int restoreTimer = 50;
    public final Rectangle bounds;

    public SpinningTile(TextureRegion drawable3) {
        this.scale = 0.0f;
        TextureRegion drawable32 = new TextureRegion();
        drawable32.setRegion(drawable3);
        // sheet of 3 columns by 5 rows
        TextureRegion[][] tiles = drawable32.split(drawable32.getRegionWidth() / 3, drawable32.getRegionHeight() / 5);
        this.frames = new TextureRegion[15];
        int i = 0;
        int i2 = 0;
        // The sheet is copied row by row, so the frame index is row*3 + column: row 1, column 2
        // lands at frames[5].
        while (i < 5) {
            for (int i3 = 0; i3 < 3; i3++) {
                this.frames[i2] = tiles[i][i3];
                i2++;
            }
            i++;
        }
        this.stateTime = 0.0f;
        this.scale = 1.0f;
        setWidth(44.0f);
        setHeight(33.0f);
        // Fifteen frames at 0.3 s each make one loop last 4.5 s.
        this.animation = new Animation<>(0.3f, this.frames);
        this.bounds = new Rectangle();
        this.bounds.width = (getWidth() / 2.0f) * this.scale;
        this.bounds.height = getHeight() * this.scale;
        setScale(this.scale);
        // Alignment 12 is bottom plus left in libgdx Align, so scaling grows from the bottom-left
        // corner.
        setOrigin(12);
        int i4 = this.restoreTimer;
        // When the shrink timer has run out but restore time remains, the tile eases to 0.65 scale
        // with a bounce over 0.8 s. The bounds are resized first so that they match the target
        // scale.
        if (this.shrinkTimer <= 0 && i4 > 0) {
            if (this.scale != 0.65f) {
                this.scale = 0.65f;
                this.bounds.width = (getWidth() / 2.0f) * this.scale;
                this.bounds.height = getHeight() * this.scale;
                addAction(Actions.sequence(Actions.scaleTo(this.scale, this.scale, 0.8f, Interpolation.bounceOut), Actions.run(new TaskRunnable6(1, this))));
            }
        } else if (i4 <= 0 && this.scale != 15.0f) {
            this.scale = 1.0f;
            this.bounds.width = (getWidth() / 2.0f) * this.scale;
            this.bounds.height = getHeight() * this.scale;
            addAction(Actions.sequence(Actions.scaleTo(this.scale, this.scale, 0.8f, Interpolation.bounceOut), Actions.run(new ExecuteRunnable(0, this))));
        }
        setPosition(0.0f, 0.0f);
        this.drawable = new TextureRegionDrawable(this.animation.getKeyFrame(this.stateTime, true));
        setDrawable(this.drawable);
    }

    /**
     * Mirrors every frame region horizontally in place; each call toggles the flip, so two calls
     * restore the original orientation.
     */
    public final void flip(boolean z) {
        for (int i = 0; i < this.frames.length; i++) {
            this.frames[i].flip(true, false);
        }
    }

    public final void update() {
        this.stateTime += Gdx.graphics.getDeltaTime();
        this.currentFrame = this.animation.getKeyFrame(this.stateTime, true);
        if (this.alignLeft) {
            this.bounds.x = getX();
            this.bounds.y = getY();
        } else {
            // Right alignment puts the bounds at the scaled right edge: width 44 at scale 1 gives
            // a bounds width of 22 and x = getX() + 22.
            this.bounds.x = (getX() + (getWidth() * this.scale)) - this.bounds.width;
            this.bounds.y = getY();
        }
        this.drawable.setRegion(this.currentFrame);
        setDrawable(this.drawable);
    }
}
