/*
 * Wraps an OpenGL ES texture handle together with the filter, wrap and anisotropy settings last
 * applied to it. setFilter and setWrap bind first and then push both parameters. The IfSet
 * variants skip the bind and write only non-zero values, so they depend on the texture already
 * being bound. Anisotropy support is probed once and cached in a static shared by all textures.
 */
package unnamed;

import android.opengl.GLES20;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class GlTexture implements Disposable {
   public final int glTarget;
   /**
    * Zero means released; deleteTexture then skips the GL call, so a repeated dispose does
    * nothing.
    */
   public int glHandle;
   public int minFilter;
   public int magFilter;
   public int uWrap;
   public int vWrap;
   public float anisotropicFilterLevel;
   public static float maxAnisotropicFilterLevel;

   public GlTexture(int glTarget, int glHandle) {
      // Fields hold the engine's own codes, not GL enums; toGlFilter and toGlWrap translate them
      // whenever a parameter is pushed.
      this.minFilter = 1;
      this.magFilter = 1;
      this.uWrap = 2;
      this.vWrap = 2;
      this.anisotropicFilterLevel = 1.0F;
      this.glTarget = glTarget;
      this.glHandle = glHandle;
   }

   public final void bind() {
      int handle = this.glHandle;
      GLES20.glBindTexture(this.glTarget, handle);
   }

   @Override
   public void dispose() {
      this.deleteTexture();
   }

   public final void deleteTexture() {
      int handle = this.glHandle;
      if (handle != 0) {
         int[] handles = App.gl.intScratch;
         handles[0] = handle;
         GLES20.glDeleteTextures(1, handles, 0);
         this.glHandle = 0;
      }
   }

   // 10241 / 10240: GL_TEXTURE_MIN_FILTER / GL_TEXTURE_MAG_FILTER
   public final void setFilter(int minFilter, int magFilter) {
      this.minFilter = minFilter;
      this.magFilter = magFilter;
      // glTexParameteri affects whatever texture is bound to the target, so binding first makes
      // the change land on this handle.
      this.bind();
      int glFilter = MemoryBlockTypeAdapter.toGlFilter(minFilter);
      GLES20.glTexParameteri(this.glTarget, 10241, glFilter);
      glFilter = MemoryBlockTypeAdapter.toGlFilter(magFilter);
      GLES20.glTexParameteri(this.glTarget, 10240, glFilter);
   }

   // 10242 / 10243: GL_TEXTURE_WRAP_S / GL_TEXTURE_WRAP_T
   public final void setWrap(int u, int v) {
      this.uWrap = u;
      this.vWrap = v;
      this.bind();
      int glWrap = DelayedPosition.toGlWrap(u);
      GLES20.glTexParameteri(this.glTarget, 10242, glWrap);
      glWrap = DelayedPosition.toGlWrap(v);
      GLES20.glTexParameteri(this.glTarget, 10243, glWrap);
   }

   public final void setAnisotropicFilter(float value) {
      // A cached maximum of zero means not queried yet; after the first call every texture reuses
      // the stored value.
      float max = maxAnisotropicFilterLevel;
      // Query the supported maximum once and cache it.
      if (!(max > 0.0F)) {
         if (App.graphics.supportsExtension("GL_EXT_texture_filter_anisotropic")) {
            ItemArray<ByteBuffer> pool = BufferUtils.a;
            ByteBuffer buffer = ByteBuffer.allocateDirect(64);
            buffer.order(ByteOrder.nativeOrder());
            FloatBuffer floats = buffer.asFloatBuffer();
            floats.position(0);
            floats.limit(floats.capacity());
            // 34047: GL_MAX_TEXTURE_MAX_ANISOTROPY_EXT
            GLES20.glGetFloatv(34047, floats);
            // Only the first float is read; glGetFloatv fills the direct, native-order buffer.
            max = floats.get(0);
            maxAnisotropicFilterLevel = max;
         } else {
            maxAnisotropicFilterLevel = 1.0F;
            max = 1.0F;
         }
      }

      // A maximum of 1 means no anisotropy, so GL and anisotropicFilterLevel are left untouched.
      if (max == 1.0F) {
         return;
      }

      // Clamps to the hardware limit: a request of 16 with a maximum of 8 applies 8.
      float level = Math.min(value, max);
      // 3553 / 34046: GL_TEXTURE_2D / GL_TEXTURE_MAX_ANISOTROPY_EXT
      GLES20.glTexParameterf(3553, 34046, level);
      this.anisotropicFilterLevel = level;
   }

   /**
    * No bind here, so the texture must already be bound; a zero argument skips that parameter,
    * e.g. (0, 2) changes only the mag filter.
    */
   public final void setFilterIfSet(int minFilter, int magFilter) {
      int target = this.glTarget;
      if (minFilter != 0) {
         int glFilter = MemoryBlockTypeAdapter.toGlFilter(minFilter);
         GLES20.glTexParameteri(target, 10241, glFilter);
         this.minFilter = minFilter;
      }

      if (magFilter != 0) {
         int glFilter = MemoryBlockTypeAdapter.toGlFilter(magFilter);
         GLES20.glTexParameteri(target, 10240, glFilter);
         this.magFilter = magFilter;
      }

   }

   /**
    * Same rules as setFilterIfSet, applied to the two wrap directions.
    */
   public final void setWrapIfSet(int uWrap, int vWrap) {
      int target = this.glTarget;
      if (uWrap != 0) {
         int glWrap = DelayedPosition.toGlWrap(uWrap);
         GLES20.glTexParameteri(target, 10242, glWrap);
         this.uWrap = uWrap;
      }

      if (vWrap != 0) {
         int glWrap = DelayedPosition.toGlWrap(vWrap);
         GLES20.glTexParameteri(target, 10243, glWrap);
         this.vWrap = vWrap;
      }

   }
}
