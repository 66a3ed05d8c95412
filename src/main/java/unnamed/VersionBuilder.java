package unnamed;

public final class VersionBuilder extends BaseRequest implements Marker {
	public VersionBuilder() {
		super(null);
		// Not meant to be created without a message.
		throw null;
	}

	/**
	 * This is the only usable constructor, because the no-argument one always throws.
	 */
	public VersionBuilder(ProtoMessage message) {
		super(message);
	}
}
