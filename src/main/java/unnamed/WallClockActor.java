package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.Calendar;

/**
 * The quiz room's wall clock: the face, then the hour, minute and second hands, each turned about
 * the face's centre to the current time. The hands are drawn upright (12 o'clock) at angle 0.
 */
public final class WallClockActor extends Actor {
    private final TextureRegion face;
    private final TextureRegion shortHand;
    private final TextureRegion longHand;
    private final TextureRegion secondHand;

    public WallClockActor(TextureRegion face, TextureRegion shortHand, TextureRegion longHand, TextureRegion secondHand) {
        this.face = face;
        this.shortHand = shortHand;
        this.longHand = longHand;
        this.secondHand = secondHand;
        setSize(face.getRegionWidth(), face.getRegionHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The actor's tint is multiplied by the parent's alpha, so the clock fades with its group.
        batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
        batch.draw(face, getX(), getY(), getWidth(), getHeight());
        // A new Calendar is read every frame, in the device's default time zone.
        Calendar now = Calendar.getInstance();
        // Seconds stay whole, so the second hand ticks rather than sweeps.
        float seconds = now.get(Calendar.SECOND);
        float minutes = now.get(Calendar.MINUTE) + seconds / 60f;
        // HOUR runs 0-11, so 12 o'clock reads as 0. Fractions make the hands sweep: 3:30 gives 3.5
        // h, or 105 degrees, and 30 min, or 180 degrees.
        float hours = now.get(Calendar.HOUR) + minutes / 60f;
        drawHand(batch, shortHand, hours * 30f);
        drawHand(batch, longHand, minutes * 6f);
        drawHand(batch, secondHand, seconds * 6f);
    }

    /** Draws a hand standing on the face's centre, turned clockwise by degrees. */
    private void drawHand(Batch batch, TextureRegion hand, float degrees) {
        float w = hand.getRegionWidth();
        float h = hand.getRegionHeight();
        float cx = getX() + getWidth() / 2f;
        float cy = getY() + getHeight() / 2f;
        // The pivot is the hand's bottom centre (w/2, 0), placed on the face's centre. The angle
        // is negated because libGDX turns positive angles anticlockwise.
        batch.draw(hand, cx - w / 2f, cy, w / 2f, 0, w, h, 1f, 1f, -degrees);
    }
}
