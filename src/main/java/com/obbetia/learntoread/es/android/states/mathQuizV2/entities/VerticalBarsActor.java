package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import java.util.Random;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Draws a row of colored bars, centered in the actor. While animating, the bars ease toward random
 * heights, and their targets and colors change every 0.1s.
 */
public class VerticalBarsActor extends Actor {
    private final float[] heights;
    private final float[] targetHeights;
    private final Random random = new Random();
    private boolean animating = false;
    private long lastChangeTime;
    private long animStartTime;

    private final float maxHeight;
    private final float barWidth;
    private final float barSpacing;
    private final long changeInterval = 100_000_000L; // 0.1s in ns
    private final long animDuration = 2_000_000_000L; // 2s in ns


    private final Drawable barDrawable;
    private final Color[] colors;
    private final Drawable backgroundDrawable;
    private Color backgroundColor = new Color(.1f, .1f, .1f, 1);

    public VerticalBarsActor(Drawable barDrawable, Drawable backgroundDrawable, int count, float barWidth, float maxHeight, float barSpacing) {
        this.barDrawable = barDrawable;
        this.backgroundDrawable = backgroundDrawable;
        this.barWidth = barWidth;
        this.maxHeight = maxHeight;
        this.barSpacing = barSpacing;
        heights = new float[count];
        targetHeights = new float[count];
        colors = new Color[count];
        for (int i = 0; i < count; i++) {
            heights[i] = maxHeight / 2;
            targetHeights[i] = maxHeight / 2;
            colors[i] = randomColor();
        }

        // Example: 5 bars 10 wide with spacing 4 gives a width of 5*10 + 4*4 = 66.
        float totalWidth = count * barWidth + (count - 1) * barSpacing;
        setSize(totalWidth, maxHeight);
        setTouchable(Touchable.disabled);
    }

    public VerticalBarsActor(Drawable barDrawable, int count, float barWidth, float maxHeight, float barSpacing) {
        this(barDrawable, null, count, barWidth, maxHeight, barSpacing);
    }

    public void setBackgroundColor(Color color) {
        backgroundColor = new Color(color);
    }

    private Color randomColor() {
        return new Color(random.nextFloat(), random.nextFloat(), random.nextFloat(), 1f);
    }

    private void randomizeTargetsAndColors() {
        for (int i = 0; i < targetHeights.length; i++) {
            targetHeights[i] = 10 + random.nextFloat() * (maxHeight - 10);
            colors[i] = randomColor();
        }
    }

    /**
     * Sets no start time, so the animation runs until stop() is called.
     */
    public void play() {
        animating = true;
        randomizeTargetsAndColors();
        lastChangeTime = System.nanoTime();
    }

    private void startWave() {
        animating = true;
        animStartTime = System.nanoTime();
        lastChangeTime = System.nanoTime();
        randomizeTargetsAndColors();
    }

    public void stop() {
        animating = false;
        for (int i = 0; i < heights.length; i++) {
            heights[i] = maxHeight / 2;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!animating) return;
        // Animación de todas las barras hacia su objetivo
        float animationSpeedFactor = 10;
        for (int i = 0; i < heights.length; i++) {
            // Each frame closes a delta*10 share of the gap to the target. At delta 0.1 or more, a
            // bar reaches its target in a single frame.
            heights[i] += (targetHeights[i] - heights[i]) * delta * animationSpeedFactor;
        }

        // Cambio de color continuo
        if (System.nanoTime() - lastChangeTime > changeInterval) {
            randomizeTargetsAndColors();
            lastChangeTime = System.nanoTime();
        }

        // Detener animación después de 2 segundos
        if (animStartTime != 0 && System.nanoTime() - animStartTime > animDuration) {
            stop();
            animStartTime = 0;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Obtener la posición y el tamaño del Actor
        float x = getX();
        float y = getY();
        float width = getWidth();
        float height = getHeight();

        if (backgroundDrawable != null) {
            // Opción 1: Si hay fondo, se asume que la imagen del fondo maneja su propio color.
            backgroundDrawable.draw(batch, x, y, width, height);
        } else {
            // Opción 2: Si NO hay fondo, se usa el 'barDrawable' como fondo.
            // Reseteamos a blanco para que la textura se dibuje con su color original.
            batch.setColor(Color.BLACK);
            barDrawable.draw(batch, x, y, width, height);
        }


        // ------------------------------------

        float totalBarsWidth = heights.length * barWidth;
        float totalSpacing = (heights.length - 1) * barSpacing;
        // Centers the bars horizontally when the actor is wider than the bars.
        float xOffset = (width - (totalSpacing + totalBarsWidth)) / 2;

        for (int i = 0; i < heights.length; i++) {
            // Utiliza x, y, width y height del Actor para calcular la posición relativa.
            float barX = x + xOffset + i * (barWidth + barSpacing);
            // Bars start 10 units above the actor's bottom edge.
            float barY = y + 10;
            float h = heights[i];

            batch.setColor(colors[i]);

            barDrawable.draw(batch, barX, barY, barWidth, h);
        }

        // Restablecer el color del batch al final para que no afecte a otros Actores.
        batch.setColor(Color.BLACK);
    }
}
