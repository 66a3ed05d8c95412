/*
 * Receives audio focus changes and forwards each one, wrapped in a FocusChangeTask, to the looper
 * of the handler given at construction.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public final class AudioFocusDispatcher implements AudioManager.OnAudioFocusChangeListener {
    public final FocusListener listener;
    public final Handler handler;

    public AudioFocusDispatcher(FocusListener focusListener, Handler handler2) {
        this.listener = focusListener;
        String str = ClassTagHolder.TAG;
        // Creates a new Handler on the given handler's looper instead of keeping the given
        // handler.
        this.handler = new Handler(handler2.getLooper(), null);
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        FocusChangeTask focusChangeTask = new FocusChangeTask(this, i);
        String str = ClassTagHolder.TAG;
        Handler handler2 = this.handler;
        Looper looper = handler2.getLooper();
        // Drops the change if the looper's thread has ended. The change runs inline when the
        // caller is already on that looper, and is posted otherwise.
        if (!looper.getThread().isAlive()) {
            return;
        }
        if (looper == Looper.myLooper()) {
            focusChangeTask.run();
        } else {
            handler2.post(focusChangeTask);
        }
    }
}
