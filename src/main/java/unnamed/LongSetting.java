/*
 * Setting that holds a long, with a fixed default, string parsing and a volatile cached value
 * exposed through BaseSetting's Object-typed hooks.
 */
package unnamed;

public final class LongSetting extends BaseSetting {
	public final long defaultValue;
	/**
	 * Volatile so a value set on one thread is seen by readers on others; it reads 0 until
	 * setCachedValue runs.
	 */
	public volatile long cachedValue;

	public LongSetting(String str, SettingStore store, long defaultValue) {
		super(str, store);
		this.defaultValue = defaultValue;
	}

	@Override
	public final Object getDefaultValue() {
		return Long.valueOf(this.defaultValue);
	}

	@Override
	public final Object parse(String str) {
		// Text that is not a valid long throws NumberFormatException.
		return Long.valueOf(Long.parseLong(str));
	}

	@Override
	public final Object toStored(Object obj) {
		return (Long) obj;
	}

	@Override
	public final Object getCachedValue() {
		return this.cachedValue;
	}

	@Override
	public final void setCachedValue(Object obj) {
		// A null or non-Long argument throws here.
		this.cachedValue = ((Long) obj).longValue();
	}
}
