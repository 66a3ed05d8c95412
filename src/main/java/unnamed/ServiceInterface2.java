/*
 * Binder-facing IInterface made of getters for text fields, image wrappers, a rating, lists and
 * video handles, plus reportImpression, which takes a Bundle of extras.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface ServiceInterface2 extends IInterface {
   String getStoreName();

   IconHolder getIconHolder();

   public VideoHandle getVideoHandle();

   public String getHeading();

   public List getImageList();

   public String getSummary();

   public IObjectWrapper getPrimaryImage();

   public String getAction();

   public ServiceInterface getVideoInfo();

   public double getRating();

   public String getBrand();

   public List getLinks();

   public ProxyInfo getMediaHolder();

   public void reportImpression(Bundle extras);

   public String getCaption();

   public IObjectWrapper getSecondaryImage();
}
