package unnamed;

public final class FallbackRequestAlt extends BaseRequest implements Marker {
	public FallbackRequestAlt() {
		super(null);
		// Not meant to be created without a message.
		throw null;
	}

	/**
	 * This is the only usable constructor, because the no-argument one always throws.
	 */
	public FallbackRequestAlt(ProtoMessage message) {
		super(message);
	}
}
