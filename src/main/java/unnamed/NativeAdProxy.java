/*
 * Binder interface for a native ad. Getters expose its text, images, rating, media and other
 * assets. recordImpression, trackView, handleClick and untrackView report interaction, and destroy
 * ends its use. Views cross the boundary as RemoteObjectRef handles rather than View objects.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface NativeAdProxy extends IInterface {
   void destroy();

   List getImages();

   ServiceInterface getServiceInterface();

   String getAdvertiser();

   Bundle getExtras();

   String getHeadline();

   RemoteObjectRef getMediaView();

   IconHolder getIcon();

   String getBody();

   String getCallToAction();

   double getRating();

   String getStore();

   RemoteObjectRef getAdChoicesView();

   float getDuration();

   String getMediationAdapter();

   float getStarRating();

   float getScale();

   RemoteObjectRef getOverlay();

   void recordImpression();

   void trackView(RemoteObjectRef view, RemoteObjectRef clickables, RemoteObjectRef nonClickables);

   void handleClick(RemoteObjectRef view);

   void untrackView(RemoteObjectRef view);

   ProxyInfo getProxyInfo();

   boolean isMuted();

   boolean hasVideoContent();
}
