package unnamed;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import java.nio.ByteBuffer;

/**
 * Uploads a pixmap's pixels as mip level 0 of the currently bound texture, sized from the native
 * pixmap, then generates its mipmap chain; the caller must bind the texture first.
 */
public final class TextureUploader {
    public static void uploadTexture(PixmapImage pixmap) {
        App.app.getClass();
        GlFunctions gl = App.gl;
        int internalFormat = pixmap.getGlInternalFormat();
        Gdx2DPixmap gdx2DPixmap = pixmap.nativePixmap;
        int width = gdx2DPixmap.width;
        int height = gdx2DPixmap.height;
        int format = pixmap.getGlFormat();
        int type = pixmap.getGlType();
        ByteBuffer pixels = pixmap.getPixels();
        // These getClass() calls throw NullPointerException if the GL interfaces are not yet set.
        gl.getClass();
        GLES20.glTexImage2D(3553, 0, internalFormat, width, height, 0, format, type, pixels);
        GlExtraFunctions gl20 = App.gl20;
        gl20.getClass();
        GLES20.glGenerateMipmap(3553);
    }
}
