/*
 * Binder interface through which a caller reads a URI, an extras map, numeric values and a wrapped
 * headers object.
 */
package unnamed;

import android.net.Uri;
import android.os.IInterface;

import java.util.Map;

public interface ProxyInfo extends IInterface {
  public Uri uri();

  public Map extras();

  public int status();

  public double ratio();

  public int count();

  public ObjectWrapper headers();
}
