/*
 * Creates a rewarded ad for the loader base in one of three ways. It can go through a supplied
 * creator, or load the creator implementation with DynamiteLoader and call it over a binder. It
 * can also return a local stub after validating the context. Every path works from the context, ad
 * unit id and request options fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class RewardedAdLoader
  extends AdLoaderBase
{
  public final Context context;
  public final String adUnitId;
  public final AdRequestOptions requestOptions;

  @Override
  public final Object createRemoteAdVia(RemoteAdCreator creator)
  {
    // The context is wrapped before it is handed to the creator, and the last argument is the same
    // fixed value on every call.
    return creator.create(new WrappedObject<>(this.context), this.adUnitId, this.requestOptions, 262180000);
  }

  @Override
  public final Object createRemoteAd()
  {
    String str = this.adUnitId;
    AdRequestOptions adRequestOptions = this.requestOptions;
    Context context = this.context;
    WrappedObject wrapper = new WrappedObject<>(context);
    try
    {
      RewardedAdCreatorProxy iRewardedAdCreator;
      try
      {
        // Any exception while loading the creator class is wrapped in a DynamiteException; the
        // outer catch logs it, so the method returns null instead of throwing.
        DynamiteLoader dynamiteLoader = DynamiteLoader.load(context);
        IBinder creatorBinder = (IBinder) dynamiteLoader.loadClass("com.google.android.gms.ads.rewarded.ChimeraRewardedAdCreatorImpl");
        if (creatorBinder == null)
          iRewardedAdCreator = null;
        else
        {
          IInterface creatorInterface = creatorBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
          // queryLocalInterface returns the implementation itself when it lives in this process;
          // otherwise calls go through a new proxy over the binder.
          iRewardedAdCreator = creatorInterface instanceof RewardedAdCreatorProxy ? (RewardedAdCreatorProxy) creatorInterface
              : new RewardedAdCreatorProxy(creatorBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
        }
      }
      catch (Exception exception)
      {
        throw new DynamiteException(exception);
      }
      IBinder adBinder = iRewardedAdCreator.createAd(wrapper, str, adRequestOptions);
      // A null binder from createAd yields null.
      if (adBinder == null)
        return null;
      IInterface localInterface = adBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
      if (localInterface instanceof IRemoteAdService)
      {
        return (IRemoteAdService) localInterface;
      }
      return new RewardedAdProxy(adBinder);
    }
    catch (DynamiteException dynamiteException)
    {
      // A loading failure or a failed remote call is logged, and control falls through to return
      // null.
      AdsLog.warnWithException("#007 Could not call remote method.", dynamiteException);
    }
    catch (RemoteException remoteException)
    {
      AdsLog.warnWithException("#007 Could not call remote method.", remoteException);
    }
    return null;
  }

  @Override
  public final Object createLiteAd()
  {
    // Validation runs before the stub is built.
    AdLoaderFactory.validate(this.context, "rewarded");
    return new LiteAdStub();
  }

  public RewardedAdLoader(AdLoaderFactory paramAdLoaderFactory, Context paramContext, String adUnitId, AdRequestOptions paramAdRequestOptions)
  {
    this.context = paramContext;
    this.adUnitId = adUnitId;
    this.requestOptions = paramAdRequestOptions;
  }
}
