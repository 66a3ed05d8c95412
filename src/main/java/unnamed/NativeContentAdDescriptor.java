/*
 * Passes a fixed interface descriptor string to its base and keeps the name, adapter and extras it
 * is given.
 */
package unnamed;

public final class NativeContentAdDescriptor extends AbstractStubBase {
	public final NativeAdapter adapter;
	public final String name;
	public final AdExtras extras;

	public NativeContentAdDescriptor(String name, NativeAdapter adapter, AdExtras extras) {
		super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
		this.name = name;
		this.adapter = adapter;
		this.extras = extras;
	}
}
