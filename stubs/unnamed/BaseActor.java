package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DispatchRunnable), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class BaseActor {
    public static <R> R subtractHalfWidth(ImageButton a0, float a1, float a2) {
        throw new UnsupportedOperationException();
    }
    public void prepare() {
        throw new UnsupportedOperationException();
    }
    public Message message;
    public static class Message {
    }
    public <R> R buildMessage() {
        throw new UnsupportedOperationException();
    }
}
