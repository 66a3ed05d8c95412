/*
 * Deprecated base for a thumbnail that supplies an icon, a URI and a duration. Subclasses that
 * know frame details override the two frame getters.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

@Deprecated
public abstract class ThumbnailSource {
    public abstract Drawable getIcon();
    public abstract Uri getUri();
    public abstract double getDuration();
    /**
     * Both frame getters return -1 unless a subclass supplies frame data.
     */
    public int getFrameCount() {
        return -1;
    }
    public int getFrameIndex() {
        return -1;
    }
}
