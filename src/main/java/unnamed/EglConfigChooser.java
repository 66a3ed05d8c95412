/*
 * Picks an EGL configuration for a GLSurfaceView by preference. The first choice is a multisample
 * or coverage-sampled RGBA8888 config, then a plain RGBA8888 config, then RGB565, and all must
 * have a depth size of at least 16. EGL is queried twice, first for the count and then for the
 * configs themselves. Each attribute is read through getAttribute, which shares the tmpValue
 * buffer.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    /**
     * One-element output buffer that every getAttribute call reuses to receive the queried value.
     */
    public final int[] tmpValue = new int[1];
    /**
     * Attribute list passed unchanged to both eglChooseConfig calls.
     */
    public final int[] configSpec = {12324, 4, 12323, 4, 12322, 4, 12352, 4, 12344};

    @Override
    public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] configCount = new int[1];
        // With a null array, this first call only fills configCount with the number of matches.
        egl.eglChooseConfig(display, this.configSpec, null, 0, configCount);
        int count = configCount[0];
        // When nothing matches, throwIllegalArgument is called. The null return is reached only if
        // that helper returns normally.
        if (count <= 0) {
            RolloutParameterAdapter.throwIllegalArgument("No configs match configSpec");
            return null;
        }
        EGLConfig[] configs = new EGLConfig[count];
        egl.eglChooseConfig(display, this.configSpec, configs, count, configCount);
        EGLConfig rgb565Config = null;
        EGLConfig multisampleConfig = null;
        EGLConfig rgba8888Config = null;
        // Configs are scanned in the order EGL returns them, and the first match in each category
        // is kept.
        for (int i = 0; i < count; i++) {
            EGLConfig config = configs[i];
            int depthSize = getAttribute(egl, display, config, 12325);
            int stencilSize = getAttribute(egl, display, config, 12326);
            // stencilSize >= 0 accepts any value, so depth is the only filter at this step.
            if (depthSize >= 16 && stencilSize >= 0) {
                int redSize = getAttribute(egl, display, config, 12324);
                int greenSize = getAttribute(egl, display, config, 12323);
                int blueSize = getAttribute(egl, display, config, 12322);
                int alphaSize = getAttribute(egl, display, config, 12321);
                if (rgb565Config == null && redSize == 5 && greenSize == 6 && blueSize == 5 && alphaSize == 0) {
                    rgb565Config = config;
                }
                if (rgba8888Config == null && redSize == 8 && greenSize == 8 && blueSize == 8 && alphaSize == 8) {
                    rgba8888Config = config;
                    // The first RGBA8888 config is kept, and the multisample checks still run for
                    // it and every later config.
                }
                // Sample buffers are checked first, and coverage buffers only when that check
                // fails. Both paths also require 8 bits for each of red, green, blue and alpha.
                int sampleBuffers = getAttribute(egl, display, config, 12338);
                int samples = getAttribute(egl, display, config, 12337);
                if (multisampleConfig == null && sampleBuffers == 1 && samples >= 0 && redSize == 8 && greenSize == 8 && blueSize == 8 && alphaSize == 8) {
                    multisampleConfig = config;
                } else {
                    int coverageBuffers = getAttribute(egl, display, config, 12512);
                    int coverageSamples = getAttribute(egl, display, config, 12513);
                    if (multisampleConfig == null && coverageBuffers == 1 && coverageSamples >= 0 && redSize == 8 && greenSize == 8 && blueSize == 8 && alphaSize == 8) {
                        multisampleConfig = config;
                    }
                }
            }
        }
        // If no category matched, rgb565Config is still null and the method returns null.
        if (multisampleConfig != null) {
            return multisampleConfig;
        }
        if (rgba8888Config != null) {
            return rgba8888Config;
        }
        return rgb565Config;
    }

    /**
     * A failed query returns 0. A config whose depth cannot be read is therefore skipped (0 < 16),
     * and one whose color sizes cannot be read matches no category.
     */
    public final int getAttribute(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
        if (egl.eglGetConfigAttrib(display, config, attribute, this.tmpValue)) {
            return this.tmpValue[0];
        }
        return 0;
    }
}
