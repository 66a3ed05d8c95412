/*
 * A generated protobuf-lite message holding a StateInfo and a count. It has one dispatch method
 * that the runtime calls by index, for example to get a new instance, a builder or the shared
 * parser. The default instance is registered when the class loads.
 */
package unnamed;

public final class StateMessage extends ProtoMessage implements Marker {
	private int bitField0;
	private StateInfo info;
	private int count;

	public final StateInfo getInfo() {
		StateInfo info = this.info;
		// When info is unset, the getter returns StateInfo's default instance rather than null.
		return info == null ? StateInfo.getDefaultInstance() : info;
	}

	public final int getCount() {
		return count;
	}

	public final void setInfo(StateInfo value) {
		info = value;
		// Bit 1 marks info as present. count has no presence bit, so zero and unset look the same.
		bitField0 |= 1;
	}

	public final void setCount(int value) {
		count = value;
	}

	private static final StateMessage DEFAULT_INSTANCE = new StateMessage();

	public static StateMessage parseFrom(ns6 data, zs6 registry) {
		return ProtoMessage.parseMessage(DEFAULT_INSTANCE, data, registry);
	}

	@Override
	public final Object dynamicMethod(int method, ProtoMessage defaultInstance) {
		// Index 0 reports the message as initialized. Index 2 gives schema info, 3 a new message,
		// 4 a builder, 5 the default and 6 the parser. Any other index throws
		// NullPointerException.
		int mIndex = Console.indexOf(method);
		if (mIndex != 0) {
			if (mIndex != 2) {
				if (mIndex != 3) {
					if (mIndex != 4) {
						if (mIndex != 5) {
							if (mIndex == 6) {
								ProtoParser parser = PARSER;
								if (parser == null) {
									// The second read of PARSER inside the lock keeps a racing
									// thread from building a second parser.
									synchronized(StateMessage.class) {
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
						return new StateMessageBuilder(DEFAULT_INSTANCE);
					}
				} else {
					return new StateMessage();
				}
			} else {
				Object[] objects = new Object[]{"", "", ""};
				return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
			}
		} else {
			return (byte) 1;
		}
	}

	private static volatile ProtoParser PARSER;

	public static StateMessageBuilder newBuilder() {
		return (StateMessageBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	static {
		ProtoMessage.registerDefaultInstance(StateMessage.class, DEFAULT_INSTANCE);
	}
}
