/*
 * Handles three binder callback codes that arrive after a remote service connection is requested,
 * and hands the result to the waiting client's handler. Codes 1 and 3 each read a status code, a
 * binder and a bundle. They then post a message with what 1 and the stored service id, and clear
 * the pending client. Code 3 also stores the connection info on the client and, for v74 clients,
 * updates a shared w41 config under a lock. Code 2 is read and ignored. Any other code returns
 * false without writing a reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

public abstract class ConnectionStub
  extends wu2
{
  public ConnectionStub(String descriptor)
  {
    super(descriptor);
  }
  
  @Override
  public final boolean T(int code, Parcel data, Parcel reply)
  {
    if (code != 1)
    {
      if (code != 2)
      {
        if (code != 3) {
          return false;
        }
        int statusCode = data.readInt();
        IBinder binder = data.readStrongBinder();
        x07 connectionInfo = (x07) cm3.a(data, x07.CREATOR);
        cm3.c(data);
        r74 callbacks = (r74) this;
        uc client = callbacks.q;
        // Clearing callbacks.q at the end of each call makes a second callback on the same stub
        // fail this non-null check.
        iy0.i(client, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
        iy0.h(connectionInfo);
        client.v = connectionInfo;
        if (client instanceof v74) {
          qk telemetry = connectionInfo.t;
          v41 manager = v41.a();
          w41 config;
          if (telemetry == null) {
            config = null;
          } else {
            config = telemetry.q;
          }
          synchronized (manager)
          {
            if (config == null)
            {
              config = v41.c;
              manager.a = config;
            } else {
              w41 current = manager.a;
              // Keeps the higher q: with a current q of 5, an incoming 7 replaces it and a 3 does
              // not. A null incoming config resets the manager to the default v41.c.
              if (current == null || current.q < config.q)
              {
                manager.a = config;
              }
            }
          }
        }
        Bundle bundle2 = connectionInfo.q;
        iy0.i(callbacks.q, "onPostInitComplete can be called only once per call to getRemoteService");
        uc target = callbacks.q;
        int serviceId = callbacks.r;
        q45 message = new q45(target, statusCode, binder, bundle2);
        Handler handler = target.f;
        handler.sendMessage(handler.obtainMessage(1, serviceId, -1, message));
        callbacks.q = null;
      }
      else
      {
        // The payload is read but never used; the call is only logged.
        data.readInt();
        cm3.a(data, Bundle.CREATOR);
        cm3.c(data);
        Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
      }
    }
    else {
      int statusCode = data.readInt();
      IBinder iBinder = data.readStrongBinder();
      Bundle bundle = (Bundle) cm3.a(data, Bundle.CREATOR);
      cm3.c(data);
      r74 callbacks = (r74) this;
      iy0.i(callbacks.q, "onPostInitComplete can be called only once per call to getRemoteService");
      uc client = callbacks.q;
      int serviceId = callbacks.r;
      q45 message = new q45(client, statusCode, iBinder, bundle);
      Handler handler = client.f;
      handler.sendMessage(handler.obtainMessage(1, serviceId, -1, message));
      callbacks.q = null;
    }
    reply.writeNoException();
    return true;
  }
}
