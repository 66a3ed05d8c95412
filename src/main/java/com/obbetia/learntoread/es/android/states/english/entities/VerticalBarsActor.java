/*
 * Draws a row of vertical bars, each with its own random color value, over either a background
 * image or the bar image stretched across the whole actor. play starts an animation in which act
 * eases each bar toward a target height and rerolls every target and color every 100 ms; stop ends
 * it and drops all bars back to half of maxHeight. The constructor sizes the actor to exactly fit
 * the bars, and it never receives touch input.
 */
package com.obbetia.learntoread.es.android.states.english.entities;

import androidx.fragment.app.b0_2;

import com.badlogic.gdx.scenes.scene2d.e_2;
import com.badlogic.gdx.scenes.scene2d.m_2;

import java.util.Random;

import l2.h_2;

import s1.a_2;

import t1.b_2;
import t1.n_2;

public class VerticalBarsActor extends e_2 {
    private a_2 backgroundColor = new a_2(0.1f, 0.1f, 0.1f, 1f);
    private final h_2 barDrawable;
    private final h_2 backgroundDrawable;
    private final float barWidth;
    private final float maxHeight;
    private final float barSpacing;
    private final float[] heights;
    /**
     * heights holds what draw uses, and targetHeights holds where act is easing each bar; both
     * arrays and colors share one index per bar.
     */
    private final float[] targetHeights;
    private final a_2[] colors;
    private final Random random = new Random();

    private boolean animating = false;
    private long lastChangeTime;
    private long animStartTime;

    /**
     * The time between rerolls of targets and colors while animating.
     */
    private final long changeInterval = 100_000_000L; // nanoseconds
    /**
     * A two-second cutoff, applied only while animStartTime is nonzero.
     */
    private final long animDuration = 2_000_000_000L; // nanoseconds

    public VerticalBarsActor(h_2 barDrawable, int barCount, float barWidth, float maxHeight, float barSpacing) {
        this(barDrawable, null, barCount, barWidth, maxHeight, barSpacing);
    }

    public VerticalBarsActor(h_2 barDrawable, h_2 backgroundDrawable, int barCount, float barWidth, float maxHeight, float barSpacing) {
        this.barDrawable = barDrawable;
        this.backgroundDrawable = backgroundDrawable;
        this.barWidth = barWidth;
        this.maxHeight = maxHeight;
        this.barSpacing = barSpacing;

        heights = new float[barCount];
        targetHeights = new float[barCount];
        colors = new a_2[barCount];

        for (int i = 0; i < barCount; i++) {
            heights[i] = maxHeight / 2f;
            targetHeights[i] = maxHeight / 2f;
            colors[i] = randomColor();
        }

        // The width fits the bars plus the gaps between them: 5 bars of width 10 with spacing 4
        // give 5*10 + 4*4 = 66.
        setSize(barCount * barWidth + (barCount - 1) * barSpacing, maxHeight);
        setTouchable(m_2.disabled);
    }

    /**
     * Three components are drawn uniformly from [0, 1), and the fourth is fixed at 1f.
     */
    private a_2 randomColor() {
        return new a_2(random.nextFloat(), random.nextFloat(), random.nextFloat(), 1f);
    }

    private void randomizeTargetsAndColors() {
        for (int i = 0; i < targetHeights.length; i++) {
            targetHeights[i] = b0_2.b(maxHeight, 10f, random.nextFloat(), 10f);
            colors[i] = randomColor();
        }
    }

    /**
     * Unlike play, this also records animStartTime, which arms the two-second cutoff in act.
     */
    private void startWave() {
        animating = true;
        lastChangeTime = animStartTime = System.nanoTime();
        randomizeTargetsAndColors();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (animating) {
            for (int i = 0; i < heights.length; i++) {
                // Each frame closes a fraction delta*10 of the remaining gap: at delta 0.016, a
                // bar at 50 with target 90 moves by 40*0.16 = 6.4 to 56.4, so bars approach their
                // targets gradually rather than jumping.
                heights[i] += (targetHeights[i] - heights[i]) * delta * 10f;
            }

            if (System.nanoTime() - lastChangeTime > changeInterval) {
                randomizeTargetsAndColors();
                lastChangeTime = System.nanoTime();
            }
            // Zeroing animStartTime after stopping disarms the cutoff, so a later play runs until
            // stop is called.
            if (animStartTime != 0 && System.nanoTime() - animStartTime > animDuration) {
                stop();
                animStartTime = 0;
            }
        }
    }

    @Override
    public void draw(b_2 batch, float parentAlpha) {
        float x = getX();
        float y = getY();
        float w = getWidth();
        float h = getHeight();

        // Without a background image, the bar image itself is stretched over the full bounds as
        // the backdrop; the cast to n_2 means draw requires a batch of that type.
        if (backgroundDrawable != null) {
            backgroundDrawable.c(batch, x, y, w, h);
        } else {
            ((n_2) batch).x(a_2.i);
            barDrawable.c(batch, x, y, w, h);
        }

        float totalBarWidth = heights.length * barWidth;
        float totalSpacing = (heights.length - 1) * barSpacing;
        float totalAreaWidth = totalBarWidth + totalSpacing;

        // Centres the row horizontally by offsetting half the unused width, which is zero at the
        // constructor's size and grows if the actor is made wider.
        float startX = x + (w - totalAreaWidth) / 2f;

        for (int i = 0; i < heights.length; i++) {
            // Bar i starts i steps of barWidth + barSpacing from startX; with width 10 and spacing
            // 4, bar 2 starts 28 units in.
            float barX = startX + i * (barWidth + barSpacing);
            float barHeight = heights[i];
            // Every bar rises from 10 units above the actor's bottom edge.
            float barY = y + 10;
            ((n_2) batch).x(colors[i]);
            barDrawable.c(batch, barX, barY, barWidth, barHeight);
        }

        ((n_2) batch).x(a_2.i);
    }

    /**
     * Leaves animStartTime as it is, so the run lasts until stop unless a timestamp from startWave
     * is still armed.
     */
    public void play() {
        animating = true;
        randomizeTargetsAndColors();
        lastChangeTime = System.nanoTime();
    }

    public void setBackgroundColor(a_2 color) {
        this.backgroundColor = new a_2(color);
    }

    /**
     * Resets only heights; targets and colors keep their last values until the next play rerolls
     * them.
     */
    public void stop() {
        animating = false;
        for (int i = 0; i < this.heights.length; i++) {
            this.heights[i] = maxHeight / 2f;
        }
    }
}
