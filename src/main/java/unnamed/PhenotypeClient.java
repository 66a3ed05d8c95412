/*
 * Binds to a Play services service named by one interface descriptor and a START action. It turns
 * the service's binder into a stub and declares the features it needs.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class PhenotypeClient extends GmsClient {
  @Override
  public final int getMinApkVersion() {
    return 9410000;
  }

  @Override
  public final IInterface createServiceInterface(final IBinder iBinder) {
    // A null binder gives null, not a stub.
    if (iBinder == null) {
      return null;
    }
    final IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
    // queryLocalInterface returns the in-process object when the service lives in this process,
    // and that object is reused as is. Otherwise a new stub wraps the remote binder.
    if (queryLocalInterface instanceof PhenotypeStub) {
      return (PhenotypeStub)queryLocalInterface;
    }
    return new PhenotypeStub(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
  }

  @Override
  public final Feature[] getFeatures() {
    return FeatureList.phenotypeFeatures;
  }

  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.phenotype.internal.IPhenotypeService";
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.phenotype.service.START";
  }

  public PhenotypeClient(final Context context, final Looper looper, final int n, final AccountRequest accountRequest, final WeakSetHolder2.CallbackSet callbackSet, final WeakSetHolder2.ExtraListener extraListener) {
    super(context, looper, n, accountRequest, callbackSet, extraListener);
  }
}
