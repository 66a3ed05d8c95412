package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A fish of GameOneScreen's aquarium: a 3 x 5 frame sheet swimming in place (the screen moves it),
 * with its number, growth stage and fullness (what the screen saves), its size following them.
 * State 0 swims, state 1 eats (faster frames).
 */
public final class Fish extends Image {
    public final int number;
    public int stage;
    public int fullness;
    public final int maxFullness = 20;
    public final int index;
    public boolean swimming;
    public boolean movingLeft = true;
    public int state;
    public float scale = 1.0F;
    public final Rectangle bounds = new Rectangle();
    public final TextureRegion[] frames;
    public final Animation<TextureRegion> animation;
    public final TextureRegionDrawable drawable;
    public float stateTime;

    public Fish(TextureRegion region, float x, float y, int number, int stage, int fullness, boolean swimming, int index) {
        this.number = number;
        this.stage = stage;
        this.fullness = fullness;
        this.swimming = swimming;
        this.index = index;
        TextureRegion copy = new TextureRegion(region);
        // Frames are a third of the width and a fifth of the height; a 300x500 region gives
        // 100x100 frames.
        TextureRegion[][] grid = copy.split(copy.getRegionWidth() / 3, copy.getRegionHeight() / 5);
        this.frames = new TextureRegion[15];
        int i = 0;
        for (int row = 0; row < 5; row++) {
            for (int column = 0; column < 3; column++) {
                this.frames[i++] = grid[row][column];
            }
        }
        // At 0.3 s per frame a 15-frame loop takes 4.5 s; eating at 0.1 s takes 1.5 s.
        this.animation = new Animation<>(0.3F, this.frames);
        this.drawable = new TextureRegionDrawable(this.frames[0]);
        setDrawable(this.drawable);
        setSize(this.frames[0].getRegionWidth(), this.frames[0].getRegionHeight());
        setPosition(x, y);
        // 12 is Align.bottomLeft, so scaling grows up and right from the lower-left corner.
        setOrigin(12);
        refreshSize();
    }

    /** 0 swims, 1 eats. */
    public final void setState(int state) {
        this.state = state;
        // Only state 1 speeds up; any other value plays at 0.3 s.
        this.animation.setFrameDuration(state == 1 ? 0.1F : 0.3F);
    }

    /** The size follows the growth stage and how full the fish is: from 0.5 up to 1.2. */
    public final void refreshSize() {
        // Example: stage 2, fullness 10 gives 0.5 + 0.3 + 0.125 = 0.925; stages above 3 count as
        // 3, and fullness over 20 is held by the 1.2 cap.
        float grown = 0.5F + 0.15F * Math.min(this.stage, 3) + 0.25F * this.fullness / (float) this.maxFullness;
        this.scale = Math.min(grown, 1.2F);
        setScale(this.scale);
    }

    /** Turns the sprite around (every frame mirrors horizontally). */
    public final void flip(boolean flipX) {
        for (int i = 0; i < this.frames.length; i++) {
            // TextureRegion.flip toggles, so two calls with true turn the fish back.
            this.frames[i].flip(flipX, false);
        }
    }

    public final void update() {
        this.stateTime += Gdx.graphics.getDeltaTime();
        this.drawable.setRegion(this.animation.getKeyFrame(this.stateTime, true));
        setDrawable(this.drawable);
        // Bounds use the scaled size from x and y, which fits the bottom-left origin.
        this.bounds.set(getX(), getY(), getWidth() * this.scale, getHeight() * this.scale);
    }
}
