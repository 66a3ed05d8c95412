/*
 * Pushes a new device volume to measurement sessions. It stores the volume on the owner's
 * VolumeState, falls back to the shared SessionRegistry when none is set, then calls
 * setDeviceVolume in each session's WebView with the volume and that session's id.
 */
package unnamed;

import android.webkit.WebView;

import java.util.Collections;

import java.util.Iterator;

public final class VolumeUpdateRunnable implements Runnable {
    public final float volume;
    public final LevelAction owner;

    public VolumeUpdateRunnable(LevelAction levelAction, float volume) {
        this.volume = volume;
        this.owner = levelAction;
    }

    @Override
    public final void run() {
        VolumeState volumeState = ((MeasurementManager) this.owner.target).volumeState;
        float deviceVolume = this.volume;
        volumeState.volume = deviceVolume;
        SessionRegistry registry = volumeState.registry;
        // The shared registry is cached on the VolumeState, so later updates reuse it.
        if (registry == null) {
            registry = SessionRegistry.INSTANCE;
            volumeState.registry = registry;
        }
        // The loop walks an unmodifiable view, so it cannot remove sessions from the registry.
        Iterator it = Collections.unmodifiableCollection(registry.sessions).iterator();
        while (it.hasNext()) {
            SessionPublisher publisher = ((MeasurementSession) it.next()).publisher;
            WebView view = publisher.getWebView();
            WebViewBridge.INSTANCE.callMethod(view, "setDeviceVolume", new Object[]{Float.valueOf(deviceVolume), publisher.sessionId});
        }
    }
}
