package unnamed;

import java.util.List;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * The table of a game dialog: its background drawable with the Footprint decorations drawn over it,
 * each at its offset from the panel's lower left corner. It starts at the background's size.
 */
public class DialogPanel extends Table {
    public final List footprints;

    public DialogPanel(Drawable background, List footprints) {
        this.footprints = footprints;
        setBackground(background);
        // Starts at the drawable's minimum size; later layout can change it.
        setSize(background.getMinWidth(), background.getMinHeight());
    }

    @Override
    protected void drawBackground(Batch batch, float parentAlpha, float x, float y) {
        super.drawBackground(batch, parentAlpha, x, y);
        // A copy of the batch colour is restored afterwards, so later drawing isn't tinted.
        Color tint = batch.getColor().cpy();
        // Each decoration's alpha is scaled by the panel's and the parent's, so fades reach the
        // decorations too.
        float alpha = getColor().a * parentAlpha;
        for (Object item : footprints) {
            Footprint footprint = (Footprint) item;
            batch.setColor(footprint.color.r, footprint.color.g, footprint.color.b, footprint.color.a * alpha);
            // Offsets are from the drawn corner, so the decorations move with the panel; they are
            // drawn at region size, unscaled.
            batch.draw(footprint.region, x + footprint.x, y + footprint.y);
        }
        batch.setColor(tint);
    }

    /** Tints the panel's background (and its decorations). */
    public void setBackgroundColor(Color color) {
        setColor(color);
    }
}
