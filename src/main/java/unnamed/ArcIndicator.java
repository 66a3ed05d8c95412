/*
 * Scene2d actor that animates a burst of ten radial line segments around its position and then
 * stops drawing. Each draw call pauses the stage's SpriteBatch, renders filled shapes with its own
 * ShapeRenderer in stage coordinates, resumes the batch, and advances elapsed by the frame delta
 * until duration is reached. The renderer is owned here and must be released through dispose.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class ArcIndicator extends Actor {
    public final Interpolation interpolation;
    public final int segmentCount;
    public final Color tint;
    public ShapeRenderer renderer;
    /**
     * Seconds accumulated across draw calls; at draw time it is always below duration, so the
     * ratio lies in [0, 1).
     */
    public float elapsed;
    public boolean finished;
    public final float duration;
    public final float innerRadius;
    public final float outerRadius;
    public final float lineWidth;
    public final float angleStep;

    public ArcIndicator(float duration, float innerRadius, float outerRadius, Interpolation interpolation, Color color) {
        // Starts at (-100, -100) until the caller positions it; drawing is centred on getX/getY.
        setPosition(-100F, -100F);
        this.duration = duration;
        this.segmentCount = 10;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;

        this.lineWidth = 6f;
        // A null interpolation falls back to linear, so the progress never depends on a null check
        // in draw.
        if (interpolation == null) {
            interpolation = Interpolation.linear;
        }
        this.interpolation = interpolation;
        this.tint = color;
        this.renderer = new ShapeRenderer();

        this.elapsed = 0F;
        this.finished = false;
        // With ten segments each step is 36 degrees, spacing the lines evenly around the full
        // circle.
        this.angleStep = 360F / segmentCount;
    }

    /**
     * The null check makes repeated dispose calls harmless after the first.
     */
    public final void dispose() {
        if (this.renderer != null) {
            this.renderer.dispose();
            this.renderer = null;
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        if (!this.finished) {
            // The batch is assumed to be a SpriteBatch; it must be ended before the ShapeRenderer
            // begins, because two renderers cannot both be drawing.
            SpriteBatch ctx = (SpriteBatch) batch;
            ctx.end();

            ShapeRenderer shr = this.renderer;
            // Using the stage camera's combined matrix makes the shapes line up with the stage's
            // actor coordinates.
            shr.setProjectionMatrix(this.getStage().getCamera().combined);
            shr.updateMatrices();

            this.renderer.begin(ShapeRenderer.ShapeType.Filled);

            float ratio = elapsed / duration;
            float progress = this.interpolation.apply(ratio);

            float centerX = getX();
            float centerY = getY();
            int i = 0;
            do {
                float angle = (float) Math.toRadians(i * this.angleStep);

                float minRadius = innerRadius;
                float outerRadius = this.outerRadius;

                float radiusRange = outerRadius - minRadius;
                // The outer end grows during the first half, then the inner end catches up. With
                // inner 10 and outer 50, progress 0.25 gives start 30 and end 10; progress 0.75
                // gives start 50 and end 30.
                float startRadius = Math.min(progress * 2f, 1f) * radiusRange + minRadius;
                float endRadius = Math.max(progress * 2f - 1f, 0f) * radiusRange + minRadius;

                float startX = centerX + (float) Math.cos(angle) * startRadius;
                float startY = centerY + (float) Math.sin(angle) * startRadius;
                float endX = centerX + (float) Math.cos(angle) * endRadius;
                float endY = centerY + (float) Math.sin(angle) * endRadius;

                this.renderer.setColor(this.tint);
                this.renderer.rectLine(startX, startY, endX, endY, this.lineWidth);

                this.renderer.setColor(Color.WHITE);
                this.renderer.circle(startX, startY, 2F);
                this.renderer.circle(endX, endY, 2F);

            } while (++i < this.segmentCount);
            this.renderer.end();
            // Restart the batch so later actors in the same stage draw call can keep using it.
            ctx.begin();


            // Time advances after drawing, so the first frame always shows progress 0.
            if ((elapsed += Gdx.graphics.getDeltaTime()) >= this.duration) {
                finished = true;
                this.renderer.begin(ShapeRenderer.ShapeType.Filled);
                this.renderer.setColor(Color.CLEAR);

                this.renderer.end();
            }

        }
    }

}
