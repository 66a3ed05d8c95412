/*
 * Declares an Android IInterface contract for a remote ad service. Callers push configuration, ad
 * data and callbacks into it, read back status, extras, the request, the tracker and identifiers,
 * and bind through either bindService or bindRemote, each taking a Message and a ServiceCallback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface IRemoteAdService extends IInterface {
   void setListener(IObjectWrapper wrapper);

   void setOptions(AdOptions options);

   void setConfig(AdConfig config);

   void setSettings(AdSettings settings);

   void bindService(Message message, ServiceCallback callback);

   void setEnabledFor(IObjectWrapper wrapper, boolean enabled);

   Bundle getExtras();

   boolean isReady();

   void setAdInfo(AdInfo info);

   AdRequest getAdRequest();

   AdTracker getTracker();

   String getAppId();

   void setTimeout(long timeout);

   String getName();

   void addCallback(AdCallback callback);

   long getTimestamp();

   void setDebugMode(boolean debug);

   void bindRemote(Message message, ServiceCallback callback);
}
