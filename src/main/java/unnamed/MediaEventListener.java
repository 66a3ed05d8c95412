package unnamed;

import java.io.IOException;

/**
 * Callbacks for media playback events.
 */
public interface MediaEventListener {
  void onEnded();
  void onSizeChanged(int i, int i2);
  void onError(String message, Exception exception);
  /**
   * Reports whether playback is buffering together with the current position.
   */
  void onProgress(boolean buffering, long position);
  void onIoError(IOException exception);
  void onStateChanged(int state);
}
