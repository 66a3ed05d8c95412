package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class ArcIndicator extends Actor {
    public final Interpolation interpolation;
    public final int segmentCount;
    public final Color tint;
    public ShapeRenderer renderer;
    public float elapsed;
    public boolean finished;
    public final float duration;
    public final float innerRadius;
    public final float outerRadius;
    public final float lineWidth;
    public final float angleStep;

    public ArcIndicator(float duration, float innerRadius, float outerRadius, Interpolation interpolation, Color color) {
        setPosition(-100F, -100F);
        this.duration = duration;
        this.segmentCount = 10;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;

        this.lineWidth = 6f;
        if (interpolation == null) {
            interpolation = Interpolation.a;
        }
        this.interpolation = interpolation;
        this.tint = color;
        this.renderer = new ShapeRenderer();

        this.elapsed = 0F;
        this.finished = false;
        this.angleStep = 360F / segmentCount;
    }

    public final void dispose() {
        if (this.renderer != null) {
            this.renderer.e();
            this.renderer = null;
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        if (!this.finished) {
            DrawContext ctx = (DrawContext) batch;
            ctx.end();

            ShapeRenderer shr = this.renderer;
            shr.s.b(this.getStage().r.a.f);
            shr.r = true;

            this.renderer.c(3);

            float ratio = elapsed / duration;
            float progress = this.interpolation.a(ratio);

            float centerX = getX();
            float centerY = getY();
            int i = 0;
            do {
                float angle = (float) Math.toRadians(i * this.angleStep);

                float minRadius = innerRadius;
                float outerRadius = this.outerRadius;

                float radiusRange = outerRadius - minRadius;
                float startRadius = Math.min(progress * 2f, 1f) * radiusRange + minRadius;
                float endRadius = Math.max(progress * 2f - 1f, 0f) * radiusRange + minRadius;

                float startX = centerX + (float) Math.cos(angle) * startRadius;
                float startY = centerY + (float) Math.sin(angle) * startRadius;
                float endX = centerX + (float) Math.cos(angle) * endRadius;
                float endY = centerY + (float) Math.sin(angle) * endRadius;

                this.renderer.v(this.tint);
                this.renderer.t(startX, startY, endX, endY, this.lineWidth);

                this.renderer.v(Color.e);
                this.renderer.q(startX, startY, 2F);
                this.renderer.q(endX, endY, 2F);

            } while (++i < this.segmentCount);
            this.renderer.r();
            ctx.begin();


            if ((elapsed += AppState.frame.deltaTime) >= this.duration) {
                finished = true;
                this.renderer.c(3);
                this.renderer.v(Color.k);

                this.renderer.r();
            }

        }
    }

}
