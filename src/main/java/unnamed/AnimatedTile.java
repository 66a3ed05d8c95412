/*
 * Animated image actor that cuts one texture region into a 3-column by 5-row sheet of 15 frames
 * and loops them at 0.3 seconds per frame. The constructor builds the frames, the Animation and a
 * TintedDrawable2 showing frame 0. After that, update must be called once per tick: it advances
 * stateTime, picks the key frame, pushes it into that same drawable and moves tweenState to the
 * actor's position. The forward flag decides whether tweenState follows the actor's x directly or
 * a mirrored x.
 */
package unnamed;

public final class AnimatedTile extends ImageActor {
    public final Animation<Drawable3> animation;
    public final Drawable3[] frames;
    public final FrameCounter tweenState;
    public final TintedDrawable2 drawable;
    public Drawable3 currentFrame;
    public float stateTime;
    public float scale = 0.0f;
    public int frameIndex = 0;
    public final int minValue = 20;
    public final int maxValue = 50;
    public boolean forward = true;

    public AnimatedTile(Drawable3 textureRegion) {
        Drawable3 copy = new Drawable3(0);
        copy.set(textureRegion);
        // Cells are width/3 by height/5, so a 300 by 500 region gives 100 by 100 cells. The loop
        // below stores them row by row, so row 1, column 2 lands at index 5.
        Drawable3[][] grid = copy.split(copy.width / 3, copy.height / 5);
        this.frames = new Drawable3[15];
        int index = 0;
        for (int row = 0; row < 5; row++) {
            int column = 0;
            while (column < 3) {
                this.frames[index] = grid[row][column];
                column++;
                index++;
            }
        }
        this.stateTime = 0.0f;
        this.scale = 1.0f;
        this.setWidth(44.0f);
        this.setHeight(33.0f);
        // Playback is looped (getKeyFrame is called with true), so one full cycle lasts 15 × 0.3 =
        // 4.5 seconds.
        this.animation = new Animation<>(0.3f, this.frames);
        this.tweenState = new FrameCounter();
        // With width 44, height 33 and scale 1, the tween origin is (22, 33): the horizontal
        // centre at full height.
        this.tweenState.originX = this.getWidth() / 2.0f * this.scale;
        float height = this.getHeight();
        float scale = this.scale;
        this.tweenState.originY = height * scale;
        this.setScale(scale);
        this.setOrigin(12);
        int maxValue = this.maxValue;
        if (this.minValue <= 0 && maxValue > 0) {
            if (this.scale != 0.65f) {
                this.scale = 0.65f;
                this.tweenState.originX = this.getWidth() / 2.0f * this.scale;
                float newHeight = this.getHeight();
                float newScale = this.scale;
                this.tweenState.originY = newHeight * newScale;
                this.addAction(Actions.sequence(Actions.scaleTo(newScale, newScale, 0.8f, Easing.EASE_OUT), Actions.run(new ViewPostAction(3, this))));
            }
        } else if (maxValue <= 0 && this.scale != 15.0f) {
            this.scale = 1.0f;
            this.tweenState.originX = this.getWidth() / 2.0f * this.scale;
            float newHeight = this.getHeight();
            float newScale = this.scale;
            this.tweenState.originY = newHeight * newScale;
            this.addAction(Actions.sequence(Actions.scaleTo(newScale, newScale, 0.8f, Easing.EASE_OUT), Actions.run(new ViewPostActionB(4, this))));
        }
        this.setPosition(0.0f, 0.0f);
        this.drawable = new TintedDrawable2(this.animation.getKeyFrame(this.stateTime, true));
        this.setDrawable(this.drawable);
    }

    // Every frame is flipped horizontally, whatever the argument.
    public final void flip(boolean flipX) {
        for (int i = 0; i < this.frames.length; ++i) {
            this.frames[i].flip(true, false);
        }
    }

    public final void update() {
        // stateTime only grows; looping mode wraps it onto the 4.5-second cycle.
        float time = this.stateTime += App.timer.delta;
        this.currentFrame = this.animation.getKeyFrame(time, true);
        boolean forward = this.forward;
        FrameCounter frameCounter = this.tweenState;
        if (forward) {
            float x = this.getX();
            float y = this.getY();
            frameCounter.x = x;
            frameCounter.y = y;
        } else {
            float x = this.getX();
            // The mirrored position is actor x plus scaled width minus originX; for example x 100,
            // width 44, scale 1 and originX 22 give 122.
            float mirroredX = this.getWidth() * this.scale + x - frameCounter.originX;
            float y = this.getY();
            frameCounter.x = mirroredX;
            frameCounter.y = y;
        }
        this.drawable.setRegion(this.currentFrame);
        TintedDrawable2 tintedDrawable2 = this.drawable;
        this.setDrawable(tintedDrawable2);
    }
}
