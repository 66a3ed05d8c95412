/*
 * Manages a connection to a service named by action and intent. Work is posted to a handler built
 * from a thread factory named after the action. Listeners are kept in a CopyOnWriteArrayList and
 * each one is executed by notifyListeners.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceConnectionManager {
    public final Context context;
    public final String action;
    public final Intent intent;
    public final ConnectionCallbacks callbacks;
    public final ArrayList pendingTasks;
    public final CopyOnWriteArrayList listeners;
    public final ServiceConnectionImpl connection;
    public IInterface service;
    public final LazyHandler handler;
    public boolean connected;
    public ServiceListener serviceListener;
    // The connection and bound flag as the unbind task (TaskRunnable2 case 14) names them.
    public ManagerServiceConnection serviceConnection;
    public boolean bound;

    public ServiceConnectionManager(Context context, String action, Intent intent, ConnectionCallbacks callbacks) {
        this.pendingTasks = new ArrayList();
        this.listeners = new CopyOnWriteArrayList();
        this.context = context;
        this.action = action;
        this.intent = intent;
        this.callbacks = callbacks;
        this.handler = LazyHandler.createLazy(new HandlerThreadFactory(action, 1));
        this.connection = new ServiceConnectionImpl(this);
    }

    public final void runWhenConnected(Runnable r) {
        // Wraps r in TaskRunner6 with code 1 and posts it, so the task itself runs on the
        // handler's thread.
        postToHandler(new TaskRunner6(this, 1, r));
    }

    public final void notifyListeners() {
        // Iterates a snapshot of listeners, so a listener added or removed during the loop neither
        // throws nor changes this pass.
        for (PendingTask task : (CopyOnWriteArrayList<PendingTask>) this.listeners) {
            task.execute();
        }
    }

    /**
     * Each post wraps r in ActionWithTarget with code 10 and sends it to the handler returned by
     * handler.get.
     */
    public final void postToHandler(Runnable r) {
        ((Handler) this.handler.get()).post(new ActionWithTarget(10, r));
    }

    // The disconnect notice as the unbind task names it.
    public final void notifyDisconnected() {
        notifyListeners();
    }
}
