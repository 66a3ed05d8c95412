/*
 * Frame buffer of 100x100 with one RGBA8888 color attachment. The constructor fills a builder with
 * the size and an attachment spec whose GL format and pixel type come from the native pixmap
 * format, then calls build(). createBuffer makes a texture from a spec, attach binds a texture to
 * the framebuffer and destroy disposes it.
 */
package unnamed;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

public final class FrameBufferFactory extends FrameBufferBase {
    public FrameBufferFactory() {
        int format;
        int type;
        FrameBufferBase.Builder frameBufferHandle = new FrameBufferBase.Builder();
        ObjectArray attachments = frameBufferHandle.textureAttachmentSpecs = new ObjectArray<>();
        frameBufferHandle.bufferSpecs = new ObjectArray<>();
        frameBufferHandle.width = 100;
        frameBufferHandle.height = 100;
        PixelMap.Format format1 = PixelMap.Format.RGBA8888;

        // One GL format value serves as both the internal format and the format of the attachment
        // spec.
        int internalformat = Gdx2DPixmap.toGlFormat(PixelMap.Format.toNativeFormat(format1));
        format = internalformat;
        int nativeFormat = PixelMap.Format.toNativeFormat(format1);
        // The pixel type follows from the native format code: codes 1 to 4 share one type, 5 and 6
        // each have their own, and any other code fails.
        switch (nativeFormat) {
            case 1:
                type = 5121;
                break;
            case 2:
            case 3:
                type = 5121;
                break;
            case 4:
                type = 5121;
                break;
            case 5:
                type = 33635;
                break;
            case 6:
                type = 32819;
                break;
            default:
                // fail always throws
                Logger2.fail("unknown format: " + nativeFormat);
                throw null;
        }

        FrameBufferBase.AttachmentSpec minFilter = new FrameBufferBase.AttachmentSpec();
        minFilter.internalFormat = format;
        minFilter.format = format;
        minFilter.type = type;
        attachments.add(minFilter);
        // createBuffer reads width and height from bufferBuilder, so the builder is stored there
        // before build().
        bufferBuilder = frameBufferHandle;
        build();
    }

    @Override
    public final void attach(GpuTexture resultIndexCache) {
        GpuTexture colorTexture = (BuilderSource) resultIndexCache;
        GlContext handle = App.gl;
        int glHandle = colorTexture.glHandle;

        // getClass() only dereferences App.gl, so a null context fails with NullPointerException
        // before the raw GLES20 call.
        handle.getClass();
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, glHandle, 0);
    }

    @Override
    public final BuilderSource createBuffer(FrameBufferBase.AttachmentSpec bufferAttachmentSpec) {
        FrameBufferBase.BuilderBase attachmentSpec = bufferBuilder;
        // Texture data starts unprepared and takes the builder's 100x100 size, plus the format and
        // type from the spec.
        RawTextureData textureData = new RawTextureData();
        textureData.prepared = false;
        textureData.width = attachmentSpec.width;
        textureData.height = attachmentSpec.height;
        textureData.internalFormat = bufferAttachmentSpec.internalFormat;
        textureData.format = bufferAttachmentSpec.format;
        textureData.type = bufferAttachmentSpec.type;
        BuilderSource addError = new BuilderSource(textureData);
        addError.setFilter(2, 2);
        addError.setWrap(2, 2);

        return addError;
    }

    @Override
    public final void destroy(GpuTexture resultIndexCache) {
        BuilderSource colorTexture = (BuilderSource) resultIndexCache;
        colorTexture.dispose();
    }
}
