/*
 * Wraps a remote ad service built by a factory and forwards delegate lookup, activity attachment
 * and ad loading to it. Every remote call is skipped when the service is null, and a
 * RemoteException is logged rather than rethrown, so callers never see remote failures. loadAd
 * stamps the caller's config with this holder's creation time, builds a request from the
 * application context, and binds it with a callback adapter that also holds this holder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicLong;

public final class AdHolder extends AdLoader3
{
	/**
	 * Fixed at construction; loadAd copies it into each config as lastUpdate, so every request
	 * from this holder carries the same value.
	 */
	public final long createdAtMillis = System.currentTimeMillis();
	public final Context context;
	public final IRemoteAdService adLoader;
	public final ListenerHolder callbacks;
	
	public AdHolder(Context context, String adUnit)
	{
		new AtomicLong();
		// Keeps the application context for later requests, while the factory below still receives
		// the context that was passed in.
		this.context = context.getApplicationContext();
		AdServiceBuilder adServiceBuilder = ServiceLocator.instance.builder;
		SettingsHolder adLoaderBuilder = new SettingsHolder();
		adServiceBuilder.getClass();
		this.adLoader = (IRemoteAdService) new AdServiceFactory(adServiceBuilder, context, adUnit, adLoaderBuilder).create(context, false);
		this.callbacks = new ListenerHolder();
	}
	
	@Override
	public final AdDelegate getAdDelegate()
	{
		// Stays null when the service is missing or the call throws; an AdDelegate is still
		// returned around it.
		RemoteAdDelegate adRequest = null;
		try
		{
			IRemoteAdService adLoader = this.adLoader;
			
			if (adLoader != null)
			{
				adRequest = adLoader.getAdRequest();
			}
		}
		catch (RemoteException e)
		{
			ErrorLog.error("#007 Could not call remote method.", e);
		}
		return new AdDelegate(adRequest);
	}
	
	@Override
	public final void attachActivity(Activity activity)
	{
		ListenerDefaults defaults = ListenerDefaults.DEFAULT;
		ListenerHolder callbacks = this.callbacks;
		// Resets the shared listener to the defaults each time an activity is attached, before the
		// holder goes to the service.
		callbacks.listener = defaults;
		try
		{
			IRemoteAdService adLoader = this.adLoader;
			if (adLoader != null)
			{
				adLoader.setConfig(callbacks);
				adLoader.setListener(new UserHandle<>(activity));
			}
		}
		catch (RemoteException e)
		{
			ErrorLog.error("#007 Could not call remote method.", e);
		}
	}
	
	public final void loadAd(FrozenConfig frozenConfig, AdLoadCallback callback)
	{
		try
		{
			IRemoteAdService adLoader = this.adLoader;
			if (adLoader != null)
			{
				// Mutates the caller's config object, not a copy.
				frozenConfig.lastUpdate = this.createdAtMillis;
				RemoteAdRequest adRequest = AdRequestBuilder.createAdRequest(this.context, frozenConfig);
				adLoader.bindRemote(adRequest, new CallbackAdapter(callback, this));
			}
		}
		catch (RemoteException e)
		{
			ErrorLog.error("#007 Could not call remote method.", e);
		}
	}
}
