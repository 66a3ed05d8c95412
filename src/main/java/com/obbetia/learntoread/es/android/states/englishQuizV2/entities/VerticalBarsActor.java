/*
 * Draws a row of colored vertical bars over a background. While animating, act eases each bar's
 * height toward a random target and picks fresh targets and colors every 100 milliseconds. draw
 * centers the row and paints each bar in its color. play starts the motion and stop ends it,
 * putting every bar back at half height. The actor ignores touches, and draw requires the batch to
 * be a SpriteBatch.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import java.util.Random;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class VerticalBarsActor extends Actor {
    private final float barWidth;
    private final float maxHeight;
    private final float barSpacing;
    private final float[] heights;
    private final float[] targetHeights;
    private final Color[] colors;
    private final Random random = new Random();
    private final Drawable barDrawable;
    private final Drawable backgroundDrawable;
    /**
     * Times are in nanoseconds, matching System.nanoTime: 100 ms between target changes and a 2 s
     * limit for a timed run.
     */
    private final long changeInterval = 100_000_000L;
    private final long animDuration = 2_000_000_000L;
    private boolean animating = false;
    private long lastChangeTime;
    /**
     * Zero means no time limit; the timed stop in act only fires when this is nonzero.
     */
    private long animStartTime;
    private Color backgroundColor = new Color(0.1f, 0.1f, 0.1f, 1f);

    public VerticalBarsActor(Drawable barDrawable, int barCount, float barWidth, float maxHeight, float barSpacing) {
        this(barDrawable, null, barCount, barWidth, maxHeight, barSpacing);
    }

    public VerticalBarsActor(Drawable barDrawable, Drawable backgroundDrawable, int barCount, float barWidth, float maxHeight, float barSpacing) {
        this.barDrawable = barDrawable;
        this.backgroundDrawable = backgroundDrawable;
        this.barWidth = barWidth;
        this.maxHeight = maxHeight;
        this.barSpacing = barSpacing;
        this.heights = new float[barCount];
        this.targetHeights = new float[barCount];
        this.colors = new Color[barCount];

        for (int i = 0; i < barCount; i++) {
            heights[i] = maxHeight / 2f;
            targetHeights[i] = heights[i];
            colors[i] = randomColor();
        }

        // Example: 5 bars of width 10 with spacing 4 give 5*10 + 4*4 = 66 wide; the height is
        // maxHeight.
        float totalWidth = (barCount - 1) * barSpacing + barCount * barWidth;
        setSize(totalWidth, maxHeight);
        setTouchable(Touchable.disabled);
    }

    private Color randomColor() {
        return new Color(random.nextFloat(), random.nextFloat(), random.nextFloat(), 1f);
    }

    private void randomizeTargetsAndColors() {
        for (int i = 0; i < targetHeights.length; i++) {
            // Targets fall between 10 and maxHeight; with maxHeight 100, a bar aims somewhere from
            // 10 up to 100 pixels.
            targetHeights[i] = 10 + random.nextFloat() * (maxHeight - 10);
            colors[i] = randomColor();
        }
    }

    private void startWave() {
        animating = true;
        // Recording the start lets act stop this wave once animDuration has passed.
        animStartTime = System.nanoTime();
        lastChangeTime = animStartTime;
        randomizeTargetsAndColors();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (animating) {
            for (int i = 0; i < heights.length; i++) {
                // Each frame closes a fraction delta*10 of the gap. At 60 fps (delta about
                // 0.0167), a bar 30 px from its target moves about 5 px. Once delta passes 0.1,
                // the step is larger than the gap.
                heights[i] += (targetHeights[i] - heights[i]) * delta * 10;
            }

            // Targets change about every 100 ms, so bars seldom reach one before the next is
            // picked.
            if (System.nanoTime() - lastChangeTime > changeInterval) {
                randomizeTargetsAndColors();
                lastChangeTime = System.nanoTime();
            }

            // The zero check lets play's untimed runs go on; resetting to zero after a timed stop
            // keeps the stop from repeating.
            if (animStartTime != 0 && System.nanoTime() - animStartTime > animDuration) {
                stop();
                animStartTime = 0L;
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        float startX = getX();
        float startY = getY();
        float width = getWidth();
        float height = getHeight();

        // The background fills the whole bounds; without one, the bar drawable is stretched over
        // the area in white as the backdrop.
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(batch, startX, startY, width, height);
        } else {
            // The cast requires the batch passed in to be a SpriteBatch.
            SpriteBatch drawContext = (SpriteBatch) batch;
            drawContext.setColor(Color.WHITE);
            barDrawable.draw(drawContext, startX, startY, width, height);
        }

        float totalBarWidth = heights.length * barWidth + (heights.length - 1) * barSpacing;
        // Centers the row within the actor's width; the offset is zero while the size is still the
        // constructor's total width.
        float offsetX = (width - totalBarWidth) / 2f;

        for (int i = 0; i < heights.length; i++) {
            float barX = startX + offsetX + i * (barWidth + barSpacing);
            float barHeight = heights[i];
            // Bars start 10 pixels above the bottom and grow upward by their current height.
            float barY = startY + 10;
            // The batch color is set to this bar's color before it is drawn and reset to white
            // after the loop, so later draws are not tinted.
            Color color = colors[i];

            ((SpriteBatch) batch).setColor(color);
            barDrawable.draw((SpriteBatch) batch, barX, barY, barWidth, barHeight);
        }

        ((SpriteBatch) batch).setColor(Color.WHITE);
    }

    /**
     * Starts an untimed run: animStartTime is left as it is, so while it is zero the bars keep
     * moving until stop is called.
     */
    public void play() {
        animating = true;
        randomizeTargetsAndColors();
        lastChangeTime = System.nanoTime();
    }

    public void setBackgroundColor(Color color) {
        // Copies the color, so later changes to the caller's Color object do not carry over.
        this.backgroundColor = new Color(color);
    }

    public void stop() {
        animating = false;
        // Heights snap back to half of maxHeight at once rather than easing, and the targets are
        // left as they were.
        for (int i = 0; i < heights.length; i++) {
            heights[i] = maxHeight / 2f;
        }
    }
}
