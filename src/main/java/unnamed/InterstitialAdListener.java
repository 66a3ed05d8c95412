/*
 * Turns ad lifecycle callbacks into AdEvent objects tagged "interstitial" and stamped with the ad
 * info's timestamp, then hands them to the event sink. Impression, left-application and
 * swipe-click callbacks do nothing. Clicks are serialized and posted straight to the sink's
 * channel instead of going through send.
 */
package unnamed;

public final class InterstitialAdListener extends AdListenerBase
{
	public final EventSink eventSink;
	public final AdInfo adInfo;
	
	public InterstitialAdListener(AdInfo adInfo, EventSink eventSink)
	{
		super();
		this.eventSink = eventSink;
		this.adInfo = adInfo;
	}
	
	@Override
	public final void onAdFailedToLoadWithError(ParcelableValue error)
	{
		// Timestamp is read at callback time, so a change to adInfo before the callback shows up
		// in the event.
		long timestamp = this.adInfo.timestamp;
		int errorCode = error.code;
		AdEvent adEvent = new AdEvent("interstitial");
		adEvent.timestamp = timestamp;
		adEvent.eventName = "onAdFailedToLoad";
		adEvent.errorCode = errorCode;
		this.eventSink.send(adEvent);
	}
	
	@Override
	public final void onAdLoaded()
	{
		long timestamp = this.adInfo.timestamp;
		AdEvent adEvent = new AdEvent("interstitial");
		adEvent.timestamp = timestamp;
		adEvent.eventName = "onAdLoaded";
		this.eventSink.send(adEvent);
	}
	
	@Override
	public final void onAdOpened()
	{
		long timestamp = this.adInfo.timestamp;
		AdEvent adEvent = new AdEvent("interstitial");
		adEvent.timestamp = timestamp;
		adEvent.eventName = "onAdOpened";
		this.eventSink.send(adEvent);
	}
	
	@Override
	public final void onAdImpression()
	{
	}
	
	@Override
	public final void onAdClicked()
	{
		long timestamp = this.adInfo.timestamp;
		AdEvent adEvent = new AdEvent("interstitial");
		adEvent.timestamp = timestamp;
		adEvent.eventName = "onAdClicked";
		// Bypasses send: the serialized string goes directly to the sink's channel.
		String serialized = adEvent.serialize();
		this.eventSink.channel.post(serialized);
	}
	
	@Override
	public final void onAdLeftApplication()
	{
	}
	
	@Override
	public final void onAdSwipeGestureClicked()
	{
	}
	
	@Override
	public final void onAdFailedToLoad(int errorCode)
	{
		// Same event as the parcelable overload, but the code comes in as a plain int.
		long timestamp = this.adInfo.timestamp;
		AdEvent adEvent = new AdEvent("interstitial");
		adEvent.timestamp = timestamp;
		adEvent.eventName = "onAdFailedToLoad";
		adEvent.errorCode = errorCode;
		this.eventSink.send(adEvent);
	}
	
	@Override
	public final void onAdClosed()
	{
		long timestamp = this.adInfo.timestamp;
		AdEvent adEvent = new AdEvent("interstitial");
		adEvent.timestamp = timestamp;
		adEvent.eventName = "onAdClosed";
		this.eventSink.send(adEvent);
	}
}
