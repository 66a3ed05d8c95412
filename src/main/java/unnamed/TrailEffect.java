/*
 * Scene actor that animates polylines being drawn from point to point and keeps them on screen
 * once they are complete. act advances each active trail by one segment per second of elapsed
 * time, and moves a trail to fadingTrails when it reaches its last point. draw pauses the stage's
 * Batch and renders every trail as thick filled segments with round joints. It uses its own
 * ShapeRenderer in the stage camera's projection, then restarts the Batch.
 */
package unnamed;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public final class TrailEffect extends Actor {

    public static final class Trail {
        public final float[][] points;
        public final Color color;
        /**
         * index is the start point of the segment in progress, alpha is its progress from 0 to 1,
         * and elapsed is the seconds spent on it.
         */
        public int index = 0;
        public float alpha = 0f;
        public float elapsed = 0f;

        public Trail(float[][] points, Color color) {
            this.points = points;
            // The color is copied, so later changes to the caller's Color don't recolor the trail.
            this.color = new Color(color);
        }
    }

    public final Array<Trail> activeTrails = new Array<>();
    public final Array<Trail> fadingTrails = new Array<>();
    public final ShapeRenderer shapeRenderer;

    public TrailEffect() {
        this.shapeRenderer = new ShapeRenderer();
    }

    public final void addTrail(float[][] points, Color color) {
        Trail trail = new Trail(points, color);
        this.activeTrails.add(trail);
    }

    @Override
    public final void act(float delta) {
        float segmentDuration = 1f;

        // Walks backwards so that removeIndex(i) doesn't shift trails not yet visited.
        for (int i = this.activeTrails.size - 1; i >= 0; i--) {
            Trail trail = this.activeTrails.get(i);
            int idx = trail.index;
            float[][] points = trail.points;

            if (idx < points.length - 1) {
                trail.elapsed += delta;
                trail.alpha = Math.min(trail.elapsed / segmentDuration, 1f);

                // Leftover time is dropped when a segment completes: elapsed 0.9 plus delta 0.3
                // gives 1.2, alpha clamps to 1, and the next segment restarts from 0 rather than
                // 0.2.
                if (trail.alpha >= 1f) {
                    trail.elapsed = 0f;
                    trail.alpha = 0f;
                    trail.index++;
                }
            }

            // Trails with fewer than two points meet this test on their first act and go straight
            // to fadingTrails.
            if(trail.index >= points.length - 1)
            {
                this.fadingTrails.add(trail);
                this.activeTrails.removeIndex(i);
            }
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        Batch drawContext = batch;
        // In libGDX a Batch and a ShapeRenderer can't be active at the same time, so the batch is
        // ended here and begun again at the end.
        drawContext.end();

        Matrix4 projection = getStage().getViewport().getCamera().combined;

        ShapeRenderer sr = this.shapeRenderer;

        // getProjectionMatrix and getColor return the renderer's own objects, so set copies the
        // camera matrix into the renderer, and each colorBuffer.set recolors the shapes that
        // follow.
        Matrix4 prevMatrix = sr.getProjectionMatrix();
        Color prevColor = sr.getColor();

        prevMatrix.set(projection);
        sr.setProjectionMatrix(prevMatrix);
        sr.begin(ShapeRenderer.ShapeType.Filled);

        float thickness = 10f;
        // A circle radius of half the line thickness makes the circles act as round caps and
        // joints.
        float pointRadius = 5f;

        Color colorBuffer = prevColor;

        // Finished trails are drawn in full
        for (Trail trail : fadingTrails)
        {
            Color trailColor = trail.color;
            colorBuffer.set(trailColor);

            int segments = trail.points.length - 1;

            for (int i = 0; i < segments; i ++) {
                float x1 = trail.points[i][0];
                float y1 = trail.points[i][1];
                float x2 = trail.points[i + 1][0];
                float y2 = trail.points[i + 1][1];

                sr.rectLine(x1, y1, x2, y2, thickness);
                sr.circle(x1, y1, pointRadius);
                sr.circle(x2, y2, pointRadius);
            }
        }

        // Active trails draw their completed segments plus the growing one
        for (Trail trail : activeTrails) {
            Color trailColor = trail.color;
            colorBuffer.set(trailColor);

            int index = trail.index;
            float[][] points = trail.points;

            for (int i = 0; i < index; i++) {
                float x1 = points[i][0];
                float y1 = points[i][1];

                float x2 = points[i + 1][0];
                float y2 = points[i + 1][1];

                sr.rectLine(x1, y1, x2, y2, thickness);
                sr.circle(x1, y1, pointRadius);
                sr.circle(x2, y2, pointRadius);
            }

            if (index < points.length - 1) {
                float x1 = points[index][0];
                float y1 = points[index][1];

                index += 1;

                float x2 = points[index][0];
                float y2 = points[index][1];

                float alpha = trail.alpha;

                // The tip of the growing segment comes from ActorAlignY.lerp applied to both
                // endpoints and trail.alpha, and the line runs from the current point to that tip.
                float interpolatedX = ActorAlignY.lerp(x2, x1, alpha, x1);
                float interpolatedY = ActorAlignY.lerp(y2, y1, alpha, y1);

                sr.rectLine(x1, y1, interpolatedX, interpolatedY, thickness);
                sr.circle(x1, y1, pointRadius);
                sr.circle(interpolatedX, interpolatedY, pointRadius);
            }
        }

        sr.end();
        drawContext.begin();
    }
}
