/*
 * Holds one audio device's mutable state for its owning controller, starting with default
 * attributes, state 0, no device and index -1.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioDeviceState {
    public final AudioController controller;
    public AudioAttributesSpec attributes;
    public AudioDeviceInfo device;
    public int state;
    public int index = -1;

    public AudioDeviceState(AudioController controller) {
        this.controller = controller;
        this.attributes = AudioAttributesSpec.DEFAULT;
        this.state = 0;
    }
}
