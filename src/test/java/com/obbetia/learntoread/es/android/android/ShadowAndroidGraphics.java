package com.obbetia.learntoread.es.android.android;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric has no GPU: libGDX's Android backend may build its GL view anyway. */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        // Always true, so the backend's GL 2.0 check passes whatever Robolectric itself reports.
        return true;
    }
}
