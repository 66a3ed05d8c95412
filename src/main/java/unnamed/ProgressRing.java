/*
 * Scene2d actor that draws a full disc in fillColor with a pie slice in trackColor over it, sized
 * by progress. act() advances elapsed time while running and not paused, clamps progress to 0
 * through 1 and calls the listener once it completes. draw() ends the SpriteBatch, draws with its
 * own ShapeRenderer using the batch's matrices, then begins the batch again.
 */
package unnamed;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer;

public final class ProgressRing extends Actor {
  /**
   * A fixed radius of 20 makes the actor 40 by 40 with its origin at the center.
   */
  public final float radius = 20;
  public final Color trackColor;
  public final Color fillColor;

  public float progress;
  public float duration;
  public float elapsed;

  /**
   * start() copies this into elapsed when resuming a paused ring.
   */
  public float savedElapsed;

  public boolean running;
  public boolean paused;

  public final ShapeRenderer shape;

  public ProgressListener listener;

  public ProgressRing(Color trackColor, Color fillColor) {
    this.trackColor = trackColor;
    this.fillColor = fillColor;
    this.progress = 0;
    this.duration = 10.0f;
    this.elapsed = 0f;
    this.savedElapsed = 0f;
    this.running = false;
    this.paused = false;
    this.shape = new ShapeRenderer();
    setWidth(radius * 2);
    setHeight(radius * 2);
    setOrigin(radius, radius);
  }

  /**
   * A paused ring resumes from savedElapsed and ignores durationSec; otherwise the duration is
   * replaced and elapsed restarts at 0.
   */
  public final void start(int durationSec) {
    if (paused) {
      if (paused) {
        this.elapsed = this.savedElapsed;
        this.paused = false;
        this.running = true;
      }
    } else {
      this.duration = durationSec;
      if (!paused) this.elapsed = 0f;
      this.running = true;
      this.paused = false;
    }
  }

  @Override
  public final void act(float delta) {
    super.act(delta);
    if (running && !paused) {
      elapsed += delta;
      // A duration of zero or less skips the division, so elapsed keeps growing while progress
      // stays unchanged.
      if (duration <= 0) return;

      // With duration 10 and elapsed 12.5, the raw value is 1.25, so progress is clamped to 1,
      // running turns false and the listener fires once, since later ticks no longer advance.
      float rawProgress = elapsed / duration;
      progress = rawProgress;

      if (progress > 1) progress = 1;
      if (progress < 0) progress = 0;

      if (rawProgress >= 1) {
        running = false;
        paused = false;
        progress = 1;
        if (listener != null) listener.onComplete();
      }
    }
  }

  @Override
  public final void draw(Batch batch, float parentAlpha) {
    // The batch must be a SpriteBatch, and it is ended because ShapeRenderer cannot draw while a
    // batch is active.
    final SpriteBatch draw = (SpriteBatch) batch;
    draw.end();
    Matrix4 transform = draw.getTransformMatrix();
    shape.setTransformMatrix(transform);
    shape.updateMatrices();
    Matrix4 projection = draw.getProjectionMatrix();
    shape.setProjectionMatrix(projection);
    shape.updateMatrices();
    float centerX = getX() + getWidth() / 2f;
    float centerY = getY() + getHeight() / 2f;

    float scaleX = getScaleX();
    float scaleY = getScaleY();

    shape.begin(ShapeType.Filled);

    // The whole disc takes fillColor, faded by parentAlpha.
    shape.getColor().set(fillColor.r, fillColor.g, fillColor.b, fillColor.a * parentAlpha);
    float rx = radius * scaleX;
    float ry = radius * scaleY;
    float x = centerX - rx;
    float y = centerY - ry;
    float w = rx * 2;
    float h = ry * 2;
    float a = w * 0.5f;
    float b = h * 0.5f;
    float f = Math.max(a, b);
    // Segment count is 12 times the cube root of the larger half-axis: radius 20 at scale 1 gives
    // about 2.71 times 12, which truncates to 32.
    int circumference = (int) ((float) Math.cbrt(f) * 12.0F);
    int segments = Math.max(1, circumference);
    if (segments > 0) {
      pathBuilder(segments, x, y, w, h, a, b);
      // The progress slice is drawn over the disc in trackColor.
      shape.getColor().set(trackColor.r, trackColor.g, trackColor.b, trackColor.a * parentAlpha);
      drawSlice(centerX, centerY, scaleX, scaleY);
      shape.end();
      draw.begin();
      return;
    }
    ParameterChecks.throwIllegalArgument("segments must be > 0.");
  }

  /**
   * Writes the ellipse straight into the renderer: in filled mode each segment is a triangle of
   * rim point, center and next rim point.
   */
  private void pathBuilder(int segments, float x, float y, float w, float h, float halfWidth, float halfHeight) {
    ImmediateModeRenderer renderer = shape.getRenderer();
    shape.flush();
    float float1 = shape.getColor().toFloatBits();
    // Angle per segment is 2π divided by segments.
    float theta = 6.2831855F / segments;
    float cx = x + w / 2.0F;
    float cy = y + h / 2.0F;
    // shape type 2 emits the rim as vertex pairs instead of triangles
    if (shape.getCurrentType() == ShapeType.Line) {
      for (int i = 0; i < segments; ++i) {
        renderer.color(float1);
        renderer.vertex(
          cx + MathUtils.cos(theta * i) * halfWidth,
          cy + MathUtils.sin(theta * i) * halfHeight
        , 0);
        renderer.color(float1);
        renderer.vertex(
          cx + MathUtils.cos(theta * (i + 1)) * halfWidth,
          cy + MathUtils.sin(theta * (i + 1)) * halfHeight
        , 0);
      }
    } else {
      for (int i = 0; i < segments; ++i) {
        renderer.color(float1);
        renderer.vertex(
          cx + MathUtils.cos(theta * i) * halfWidth,
          cy + MathUtils.sin(theta * i) * halfHeight
        , 0);
        renderer.color(float1);
        renderer.vertex(cx, cy, 0);
        renderer.color(float1);
        renderer.vertex(
          cx + MathUtils.cos(theta * (i + 1)) * halfWidth,
          cy + MathUtils.sin(theta * (i + 1)) * halfHeight
        , 0);
      }
    }
  }

  /**
   * Approximates the slice with thin triangles from the center to the rim, each spanning one angle
   * step.
   */
  private void drawSlice(float centerX, float centerY, float scaleX, float scaleY) {
    // sweeps from 90 degrees towards negative angles as progress grows
    float angleSpan = progress * -360.0F;
    // steps is 360 times 20 divided by 5, which is 1440. With progress 0.25 the span is -90
    // degrees, giving steps of -0.0625 degrees from 90 down to 0.
    int steps = (int) (360.0F * radius / 5.0F);
    float angleStep = 1.0F * angleSpan / steps;

    float currentAngle = 90f;

    for (int i = 0; i < steps; i++) {
      float x1 = (float) Math.cos(Math.toRadians(currentAngle)) * radius * scaleX + centerX;
      float y1 = (float) Math.sin(Math.toRadians(currentAngle)) * radius * scaleY + centerY;

      currentAngle += angleStep;

      float x2 = (float) Math.cos(Math.toRadians(currentAngle)) * radius * scaleX + centerX;
      float y2 = (float) Math.sin(Math.toRadians(currentAngle)) * radius * scaleY + centerY;

      shapeTriangle(centerX, centerY, x1, y1, x2, y2);
    }
  }

  /**
   * In line mode, outlines the triangle as three vertex pairs; otherwise emits its three corners
   * once as a filled triangle.
   */
  private void shapeTriangle(float x1, float y1, float x2, float y2, float x3, float y3) {
    ImmediateModeRenderer renderer = shape.getRenderer();
    shape.flush();
    float float1 = shape.getColor().toFloatBits();
    if (shape.getCurrentType() == ShapeType.Line) {
      renderer.color
(float1);
      renderer.vertex(x1, y1, 0);
      renderer.color(float1);
      renderer.vertex(x2, y2, 0);
      renderer.color(float1);
      renderer.vertex(x2, y2, 0);
      renderer.color(float1);
      renderer.vertex(x3, y3, 0);
      renderer.color(float1);
      renderer.vertex(x3, y3, 0);
      renderer.color(float1);
      renderer.vertex(x1, y1, 0);
    } else {
      renderer.color(float1);
      renderer.vertex(x1, y1, 0);
      renderer.color(float1);
      renderer.vertex(x2, y2, 0);
      renderer.color(float1);
      renderer.vertex(x3, y3, 0);
    }
  }

}
