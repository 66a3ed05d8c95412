/*
 * Hands a message to a player's internal playback thread. The sender posts itself to that thread's
 * handler under what code 14 is. If the player is already released or its playback thread is dead,
 * it instead logs a warning and wakes any threads waiting on this object through onReleased.
 */
package unnamed;

import android.os.Looper;

public final class PlayerMessageSender {

  public final MessageDispatcher player;
  public final PlayerMessageHandler handler;
  public final Looper looper;

  public boolean released;
  public Object payload;
  public int messageCount;

  public PlayerMessageSender(MessageDispatcher player, PlayerMessageHandler handler, Looper looper) {
    this.player = player;
    this.handler = handler;
    this.looper = looper;
  }

  public final void sendToPlayer() {
    // A sender can be sent only once. A second call fails this check because the flag is set right
    // after.
    Preconditions.checkState(!released);
    released = true;
    PlayerInternal ep = (PlayerInternal) player;
    if (ep.released || !ep.playbackLooper.getThread().isAlive()) {
      PlayerLog.warn("ExoPlayerImplInternal", "Ignoring messages sent after release.");
      onReleased(false);
      return;
    }
    ep.handler.obtainMessage(14, this).sendToTarget();
  }

  /**
   * Wakes every thread waiting on this object's monitor. The messageDeleted argument is not read.
   */
  public final synchronized void onReleased(boolean messageDeleted) {
    notifyAll();
  }

}
