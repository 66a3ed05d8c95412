package unnamed;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.utils.Disposable;

/**
 * One paint layer of the drawing canvas: a libGDX Pixmap plus the colour it draws with.
 * fill(r, g, b, a) chooses that colour (color keeps it as RGBA8888 for single pixels) and
 * refresh() fills the whole layer with it, so fill(0, 0, 0, 0) then refresh() clears the layer.
 */
public final class ManagedPixmap implements Disposable {
    public final Pixmap pixmap;
    /**
     * The last draw colour packed as RGBA8888, e.g. fill(1, 0, 0, 1) stores 0xFF0000FF. Only fill
     * and setColor update it.
     */
    public int color;

    public ManagedPixmap(int width, int height, Pixmap.Format format) {
        pixmap = new Pixmap(width, height, format);
    }

    /** A copy of the other layer's pixels (an undo snapshot). */
    public ManagedPixmap(ManagedPixmap other) {
        pixmap = new Pixmap(other.pixmap.getWidth(), other.pixmap.getHeight(), other.pixmap.getFormat());
        // Copying with Blending None takes the source pixels as they are, alpha included. Under
        // SourceOver, transparent source pixels would not replace what the new pixmap holds.
        pixmap.setBlending(Pixmap.Blending.None);
        pixmap.drawPixmap(other.pixmap, 0, 0);
        // Put back to SourceOver so later strokes on the snapshot blend as usual.
        pixmap.setBlending(Pixmap.Blending.SourceOver);
        color = other.color;
    }

    /** A layer read from an image file (PNG, JPEG or BMP). */
    public ManagedPixmap(FileHandle file) {
        pixmap = new Pixmap(file);
    }

    public final void fill(float r, float g, float b, float a) {
        pixmap.setColor(r, g, b, a);
        color = Color.rgba8888(r, g, b, a);
    }

    public final void refresh() {
        pixmap.fill();
    }

    public final void setColor(Color c) {
        pixmap.setColor(c);
        color = Color.rgba8888(c);
    }

    public final void setBlending(Pixmap.Blending blending) {
        pixmap.setBlending(blending);
    }

    /** A filled dot of the given radius centred on (x, y), in the draw colour. */
    public final void drawDot(int x, int y, int radius) {
        // Drawn in the colour set last by fill or setColor, under the current blending.
        pixmap.fillCircle(x, y, radius);
    }

    public final Pixmap.Format getFormat() {
        return pixmap.getFormat();
    }

    @Override
    public final void dispose() {
        pixmap.dispose();
    }
}
