package unnamed;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;

/**
 * Drawing surface of the quiz scratch board: a libGDX Pixmap that can also be built as a copy of
 * another one (undo/redo snapshots) and draws the brush dot and a clear in one call.
 */
public class CanvasPixmap extends Pixmap {

    public CanvasPixmap(int width, int height, Format format) {
        super(width, height, format);
    }

    public CanvasPixmap(FileHandle file) {
        super(file);
    }

    /** A copy of the pixels of source (same size and format); blending and colour start as new. */
    public CanvasPixmap(Pixmap source) {
        // Like any Pixmap, the copy holds native memory until dispose() is called.
        super(source.getWidth(), source.getHeight(), source.getFormat());
        Blending blending = getBlending();
        // With no blending, the source pixels, alpha included, replace the new pixels instead of
        // being mixed onto them.
        setBlending(Blending.None);
        drawPixmap(source, 0, 0);
        // The previous blending is restored so that later drawing blends as before.
        setBlending(blending);
    }

    /** The brush dot: a filled circle of the given radius in the current colour. */
    public void drawDot(int x, int y, int radius) {
        fillCircle(x, y, radius);
    }

    /** Fills the whole surface with the current colour (transparent before a clear). */
    public void clear() {
        fill();
    }
}
