/*
 * Connects to a remote service on its own HandlerThread and places one ProtoBuilder2 result into
 * the responses queue. The client gets this object as both of its callback listeners, and q() is
 * called on it in the constructor. When s0 runs, it sends the package name and client id and
 * queues the decoded reply. The T and r0 callbacks, and any error during the exchange, queue the
 * default from buildRequest instead.
 */
package unnamed;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

public final class GassClient2 implements uc.a, uc.b {
    public final GassClient gmsClient;
    /**
     * Unbounded, so put never waits for space; it receives either the decoded reply or the
     * buildRequest default.
     */
    public final LinkedBlockingQueue responses;
    public final HandlerThread thread;
    public final String clientId;
    public final String packageName;

    public GassClient2(Context context, String str, String str2) {
        this.packageName = str;
        this.clientId = str2;
        // A dedicated thread whose looper is handed to GassClient; s0 quits it once the exchange
        // ends.
        HandlerThread handlerThread = new HandlerThread("GassClient");
        this.thread = handlerThread;
        handlerThread.start();
        this.gmsClient = new GassClient(9200000, this, this, context, handlerThread.getLooper());
        this.responses = new LinkedBlockingQueue();
        // q() is called only after the queue exists, so any callback that reaches this object
        // finds responses already set.
        this.gmsClient.q();
    }

    /**
     * Default result: a ProtoBuilder2 built after n(32768L) is set on the builder, queued whenever
     * no real reply is available.
     */
    public static ProtoBuilder2 buildRequest() {
        ReflectiveTarget builder = ProtoBuilder2.E0();
        builder.n(32768L);
        return (ProtoBuilder2) builder.k();
    }

    /**
     * Calls f() on the client only when g() or c() returns true.
     */
    public final void disconnect() {
        uc client = this.gmsClient;
        if (client != null && (client.g() || client.c())) {
            client.f();
        }
    }

    @Override // unnamed.uc.a
    public final void s0() {
        LinkedBlockingQueue linkedBlockingQueue = this.responses;
        HandlerThread handlerThread = this.thread;
        BaseRemoteProxy service = null;
        try {
            // w() may throw DeadObjectException without declaring it
            if (false) {
                throw (DeadObjectException) null;
            }
            // If this throws IllegalStateException or DeadObjectException, service stays null and
            // nothing is queued.
            service = (rl5) this.gmsClient.w();
        } catch (IllegalStateException | DeadObjectException unused) {
        }
        if (service != null) {
            try {
                // The request carries the package name, the constant 1 and the client id; it is
                // written into the parcel from service.T() and sent with code 1.
                ParcelableStatus request = new ParcelableStatus(this.packageName, 1, this.clientId);
                Parcel parcelT = service.T();
                ParcelHelper.c(parcelT, request);
                Parcel parcelR0 = service.r0(parcelT, 1);
                pl5 response = (pl5) ParcelHelper.b(parcelR0, pl5.CREATOR);
                parcelR0.recycle();
                // If the reply has no r yet, its bytes in s go to ProtoBuilder2.D0 with zs6.c; s
                // is then cleared so the bytes are not kept alongside r.
                if (response.r == null) {
                    try {
                        byte[] bArr = response.s;
                        zs6 registry = zs6.b;
                        int i = ds6.a;
                        response.r = ProtoBuilder2.D0(bArr, zs6.c);
                        response.s = null;
                    } catch (FetchException | NullPointerException e) {
                        // Decoding failures become IllegalStateException, which the outer catch
                        // turns into the default result.
                        throw new IllegalStateException(e);
                    }
                }
                response.b();
                linkedBlockingQueue.put(response.r);
            } catch (Throwable th) {
                try {
                    linkedBlockingQueue.put(buildRequest());
                } catch (InterruptedException unused2) {
                }
            } finally {
                // Runs after success or failure: the client is disconnected and the thread quits,
                // so each instance handles one exchange.
                disconnect();
                handlerThread.quit();
            }
        }
    }

    /**
     * Callback from uc.b that queues the default result.
     */
    @Override // unnamed.uc.b
    public final void T(pk result) {
        try {
            this.responses.put(buildRequest());
        } catch (InterruptedException unused) {
        }
    }

    /**
     * Callback from uc.a that queues the default result, the same as T.
     */
    @Override // unnamed.uc.a
    public final void r0(int i) {
        try {
            this.responses.put(buildRequest());
        } catch (InterruptedException unused) {
        }
    }
}
