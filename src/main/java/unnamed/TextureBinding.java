/*
 * GL texture wrapper tracked per application in the static BINDINGS map; dispose deletes the GL
 * object and removes this texture from the current application's list.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.HashMap;

public final class TextureBinding extends GlTextureBase {
    public static final HashMap BINDINGS = new HashMap();
    public com.badlogic.gdx.graphics.glutils.b shaderProgram;

    public TextureBinding(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void dispose() {
        if (this.glHandle != 0) {
            delete();
            this.shaderProgram.getClass();
            AppHost host = App.app;
            HashMap hashMap = BINDINGS;
            if (hashMap.get(host) != null) {
                ((ObjectArray) hashMap.get(App.app)).removeValue(this, true);
            }
        }
    }

    public final void bindTo(com.badlogic.gdx.graphics.glutils.b data) {
        if (!data.d()) {
            data.c();
        }
        // Filter, wrap and anisotropy are applied while this texture is bound, then target 0 is
        // bound so later GL calls do not modify it.
        bind();
        applyFilter(this.minFilter, this.magFilter);
        applyWrap(this.uWrap, this.vWrap);
        applyAnisotropy(this.anisotropicLevel);
        data.h(34067);
        App.gl.getClass();
        GLES20.glBindTexture(this.glTarget, 0);
    }
}
