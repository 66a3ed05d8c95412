/*
 * A generated protobuf-lite message with a type, an optional header and two byte-string fields.
 * dynamicMethod is the single entry point the runtime uses. Depending on its index, it returns the
 * initialization flag, schema info, a new instance, a builder, the shared default or the parser.
 * The static block registers the default instance when the class loads.
 */
package unnamed;

public final class RequestMessage extends ProtoMessage implements Marker {
	private int bitField0;
	private int type;
	private ContentHeader header;
	private ns6 payload;
	/**
	 * Both byte fields start out as the same shared constant, so an unset field is never null.
	 */
	private ns6 extra = payload = ns6.r;

	public final int getType() {
		return this.type;
	}

	public final ContentHeader getHeader() {
		ContentHeader header = this.header;
		// The getter never returns null: when no header is set, it returns the header type's
		// default instance.
		return header == null ? ContentHeader.getDefaultInstance() : header;
	}

	public final ns6 getPayload() {
		return this.payload;
	}

	public final ns6 getExtra() {
		return this.extra;
	}

	public final void setHeader(ContentHeader value) {
		this.header = value;
		// Bit 1 records that a header is present, apart from the header's value.
		this.bitField0 |= 1;
	}

	public final void setPayload(ns6 value) {
		// Calling getClass on null throws NullPointerException, so a null payload is rejected
		// before it is stored.
		value.getClass();
		this.payload = value;
	}

	public final void setExtra(ByteArrayLiteral value) {
		value.getClass();
		this.extra = value;
	}

	private static final RequestMessage DEFAULT_INSTANCE = new RequestMessage();

	public static RequestMessage parseFrom(ns6 data, zs6 registry) {
		return ProtoMessage.parseMessage(DEFAULT_INSTANCE, data, registry);
	}

	@Override
	public final Object dynamicMethod(int i, ProtoMessage defaultInstance) {
		// Indices 0, 2, 3, 4, 5 and 6 each have a branch. Any other index throws
		// NullPointerException.
		int mIndex = Console.indexOf(i);
		if (mIndex != 0) {
			if (mIndex != 2) {
				if (mIndex != 3) {
					if (mIndex != 4) {
						if (mIndex != 5) {
							if (mIndex == 6) {
								ProtoParser parser = PARSER;
								if (parser == null) {
									// Double-checked locking on the volatile PARSER field means at
									// most one parser is built, even when threads race.
									synchronized(RequestMessage.class) {
										parser = PARSER;
										if (parser == null) {
											parser = new ProtoParserImpl(DEFAULT_INSTANCE);
											PARSER = parser;
										}
									}

									return parser;
								} else {
									return parser;
								}
							} else {
								throw null;
							}
						} else {
							return DEFAULT_INSTANCE;
						}
					} else {
						return new RequestMessageBuilder(DEFAULT_INSTANCE);
					}
				} else {
					return new RequestMessage();
				}
			} else {
				Object[] objects = new Object[]{"", "", "", "", ""};
				RequestMessage defRequest = RequestMessage.getDefaultInstance();
				return new ProtoInfo(defRequest, "", objects);
			}
		} else {
			return (byte) 1;
		}
	}

	private static volatile ProtoParser PARSER;

	public static RequestMessageBuilder newBuilder() {
		return (RequestMessageBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static RequestMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static ProtoParser getParserForType() {
		return DEFAULT_INSTANCE.getParser();
	}

	static {
		// This block runs after DEFAULT_INSTANCE is constructed, because the static fields are
		// initialised in the order they are written.
		ProtoMessage.registerDefaultInstance(RequestMessage.class, DEFAULT_INSTANCE);
	}
}
