/*
 * Looks up a bitmap in the shared bitmap cache by the request's image id, optionally blurs it with
 * RenderScript's intrinsic blur, and posts the resulting drawable to the main handler. If no
 * bitmap is cached, nothing is posted. The blur runs only when it is enabled and the radius is
 * valid. Any RuntimeException thrown while blurring falls back to a drawable of the unblurred
 * cached bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import j$.util.concurrent.ConcurrentHashMap;

public final class BlurredImageTask extends StreamingHasher {
    public final BlurRequest request;

    public BlurredImageTask(BlurRequest request) {
        super(3);
        this.request = request;
    }

    @Override
    public final void applyBlurAndPost() {
        BitmapCache cache = AppGlobals.instance.bitmapCache;
        Integer id = request.target.imageConfig.imageId;
        Bitmap bitmap = (Bitmap) ((ConcurrentHashMap) cache.bitmaps).get(id);

        if (bitmap != null) {
            ImageConfig config = request.target.imageConfig;
            BitmapDrawable result;
            // Blur only with a radius in (0, 25], the range RenderScript accepts
            if (config.blurEnabled && !(config.blurRadius <= 0.0f) && !(config.blurRadius > 25.0f)) {
                try {
                    // scaled is the blur input and output receives the blurred pixels. Both keep
                    // the cached bitmap's width and height.
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                    Bitmap output = Bitmap.createBitmap(scaled);
                    RenderScript rs = RenderScript.create(request.context);
                    // U8_4 matches pixels with four 8-bit channels.
                    ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                    Allocation input = Allocation.createFromBitmap(rs, scaled);
                    Allocation out = Allocation.createFromBitmap(rs, output);
                    blurScript.setRadius(config.blurRadius);
                    blurScript.setInput(input);
                    blurScript.forEach(out);
                    // Copies the blurred allocation back into the output bitmap before the
                    // RenderScript objects are destroyed.
                    out.copyTo(output);
                    input.destroy();
                    out.destroy();
                    blurScript.destroy();
                    rs.destroy();
                    result = new BitmapDrawable(request.context.getResources(), output);
                } catch (RuntimeException e) {
                    result = new BitmapDrawable(request.context.getResources(), bitmap);
                }
            } else {
                result = new BitmapDrawable(request.context.getResources(), bitmap);
            }

            // Delivers the drawable on the main handler through MultiTaskRunnable case 9.
            ConfigSource2.mainHandler.post(new MultiTaskRunnable(this, result, 9, false));
        }
    }
}
