/*
 * Draws a row of colored bars, centered horizontally, over a background drawable or over a
 * full-size fill made with the bar drawable. While animating, act eases each height toward a
 * random target and re-rolls the targets and colors every 100 ms. play runs until stop is called;
 * startWave also records a start time, so act calls stop after 2 seconds. stop halts motion and
 * resets every height to half of maxHeight.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

import com.badlogic.gdx.scenes.scene2d.e_2;
import com.badlogic.gdx.scenes.scene2d.m_2;

import java.util.Random;

import l2.h_2;

import s1.a_2;

import t1.b_2;
import t1.n_2;

public class VerticalBarsActor extends e_2 {

    private final h_2 barDrawable;
    private final h_2 backgroundDrawable; // background for the bars area

    private final float barWidth;
    private final float maxHeight;
    private final float barSpacing;
    private final float[] heights;
    private final float[] targetHeights;
    private final a_2[] colors;

    private final Random random = new Random();

    private boolean animating = false;
    private long lastChangeTime;
    /**
     * An animStartTime of 0 means no timed stop is pending; play leaves it untouched.
     */
    private long animStartTime;

    private final long changeInterval = 1000000L * 100;       // 100 ms
    private final long animDuration = 1000000L * 2000;    // 2 seconds

    private a_2 backgroundColor = new a_2(0.1f, 0.1f, 0.1f, 1f);

    public VerticalBarsActor(h_2 barDrawable, int barCount, float barWidth, float maxHeight, float spacing) {
        this(barDrawable, null, barCount, barWidth, maxHeight, spacing);
    }

    public VerticalBarsActor(h_2 barDrawable,
                             h_2 backgroundDrawable,
                             int barCount,
                             float barWidth,
                             float maxHeight,
                             float spacing) {

        this.barDrawable = barDrawable;
        this.backgroundDrawable = backgroundDrawable;

        this.barWidth = barWidth;
        this.maxHeight = maxHeight;
        this.barSpacing = spacing;

        heights = new float[barCount];
        targetHeights = new float[barCount];
        colors = new a_2[barCount];

        for (int i = 0; i < barCount; i++) {
            heights[i] = maxHeight / 2f;
            targetHeights[i] = maxHeight / 2f;
            colors[i] = randomColor();
        }

        // The width covers the bars plus the gaps between them: 5 bars 20 wide with spacing 4 give
        // 5*20 + 4*4 = 116.
        setSize(barCount * barWidth + (barCount - 1) * spacing, maxHeight);
        setTouchable(m_2.disabled);
    }

    private a_2 randomColor() {
        return new a_2(random.nextFloat(), random.nextFloat(), random.nextFloat(), 1f);
    }

    private void randomizeTargetsAndColors() {
        for (int i = 0; i < targetHeights.length; i++) {
            // Targets fall between 10 and maxHeight; with maxHeight 100, a draw of 0.5 gives 10 +
            // 0.5*90 = 55.
            float h = 10f + random.nextFloat() * (maxHeight - 10f);
            targetHeights[i] = h;
            colors[i] = randomColor();
        }
    }

    private void startWave() {
        animating = true;
        animStartTime = System.nanoTime();
        lastChangeTime = animStartTime;
        randomizeTargetsAndColors();
    }

    public void play() {
        animating = true;
        randomizeTargetsAndColors();
        lastChangeTime = System.nanoTime();
    }

    public void stop() {
        animating = false;
        for (int i = 0; i < heights.length; i++) {
            heights[i] = maxHeight / 2f;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (animating) {

            for (int i = 0; i < heights.length; i++) {
                // Each frame closes delta*10 of the remaining gap, so at delta 0.016 a bar at 50
                // aiming for 90 moves to 50 + 0.16*40 = 56.4.
                heights[i] = heights[i] + delta * 10f * (targetHeights[i] - heights[i]);
            }

            if (System.nanoTime() - lastChangeTime > changeInterval) {
                randomizeTargetsAndColors();
                lastChangeTime = System.nanoTime();
            }

            // Only startWave sets animStartTime, so only its runs end here. Resetting it to 0
            // keeps later play runs from being stopped.
            if (animStartTime != 0 && System.nanoTime() - animStartTime > animDuration) {
                stop();
                animStartTime = 0;
            }
        }
    }

    public void setBackgroundColor(a_2 color) {
        this.backgroundColor = new a_2(color);
    }

    @Override
    public void draw(b_2 batch, float parentAlpha) {

        float ax = getX();
        float ay = getY();
        float w = getWidth();
        float h = getHeight();

        // --- Draw background ---
        if (backgroundDrawable != null) {
            backgroundDrawable.c(batch, ax, ay, w, h);
        } else {
            // fallback: fill with the bar drawable in white
            n_2 fillBatch = (n_2) batch;
            // The cast assumes the batch is an n_2, which is needed to call x; a batch of another
            // type would throw ClassCastException.
            fillBatch.x(a_2.i);
            barDrawable.c(fillBatch, ax, ay, w, h);
        }

        float totalWidth = heights.length * barWidth + (heights.length - 1) * barSpacing;
        // Centers the bars: in a 200-wide actor, 116 units of bars start at ax + (200 - 116)/2 =
        // ax + 42.
        float startX = ax + (w - totalWidth) / 2f;

        for (int i = 0; i < heights.length; i++) {
            float x = startX + i * (barWidth + barSpacing);
            float barH = heights[i];

            n_2 spriteBatch = (n_2) batch;
            spriteBatch.x(colors[i]);
            // Each bar rises from 10 units above the actor's bottom edge and is tinted with its
            // own color.
            barDrawable.c(spriteBatch, x, ay + 10, barWidth, barH);
        }

        // Reset batch color
        ((n_2) batch).x(a_2.i);
    }
}
