package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public final class EventDispatcher {
  public final CopyOnWriteArrayList listeners;
  public final SignedPayload owner;

  public EventDispatcher(CopyOnWriteArrayList copyOnWriteArrayList, SignedPayload signedPayload) {
    this.listeners = copyOnWriteArrayList;
    this.owner = signedPayload;
  }

  public final void dispatch(ErrorListener errorListener) {
    Iterator it = this.listeners.iterator();
    while (it.hasNext()) {
      ListenerEntry adapter = (ListenerEntry) it.next();
      EventListener listener = adapter.listener;
      CallbackRunnable task = new CallbackRunnable(errorListener, 8, listener);
      Handler handler = adapter.handler;
      String str = TaskConstants.LABEL;
      Looper looper = handler.getLooper();
      // Skip listeners whose handler thread has already finished.
      if (!looper.getThread().isAlive()) {
        continue;
      }
      // Runs inline when already on the listener's looper, so delivery happens in order without a
      // queue hop; otherwise posts it.
      if (looper == Looper.myLooper()) {
        task.run();
      } else {
        handler.post(task);
      }
    }
  }

  /**
   * The SDK's billing-event snapshot and send (DispatchRunnable4's SDK case); that SDK path is
   * not started by the Play Billing stand-in, so these throw.
   */
  public final Object snapshot() {
    throw new UnsupportedOperationException();
  }

  public final void send(Object snapshot, int code, BillingFeatures features) {
    throw new UnsupportedOperationException();
  }
}
