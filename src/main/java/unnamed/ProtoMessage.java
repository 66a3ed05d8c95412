/*
 * Protobuf-lite message whose field presence is tracked in bitField0. y maps a method ordinal to
 * generated behaviour: 0 gives 1, 2 gives message info, 3 a new instance, 4 a builder, 5 the
 * default instance, and 6 a shared parser. Any other ordinal reaches throw null, which throws
 * NullPointerException.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageLite<ProtoMessage, ProtoBuilder> implements MessageLiteOrBuilder {

	/**
	 * Bit 1 is set by setName and bit 8 by setConfig.
	 */
	private int bitField0;
	private String name_ = "";
	/**
	 * timeoutMs_, delayMs_ and durationMs_ all start at 1000 rather than the proto zero default.
	 */
	private int timeoutMs_ = 1000;
	private int delayMs_ = 1000;
	private ProtoConfig config_;
	private ProtoNested device_;
	private int durationMs_ = 1000;
	private int level_;
	private int mode_;


	public static final int KIND_ONE = 1;

	public static final int KIND_TWO = 2;

	public static final int KIND_THREE = 3;

	public static final int KIND_FOUR = 4;

	public static final int KIND_FIVE = 5;

	public static final int KIND_SIX = 6;

	public static final int KIND_SEVEN = 7;

	public static final int KIND_EIGHT = 8;

	public static ProtoMessage defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Object y(int what, GeneratedMessageLite o) {
		int k = AssetChecker.methodOrdinal(what);
		switch (k) {
			case 0:
				return (byte) 1;
			case 2: {
				ProtoKind verifier = ProtoKind.kindVerifier;
				Object[] arrobject = new Object[]{"", "", "", "", "", "", "", verifier, "", verifier, "", verifier};
				return new RawMessageInfo(DEFAULT_INSTANCE, "", arrobject);
			}
			case 3:
				return new ProtoMessage();
			case 4:
				return new ProtoBuilder();
			case 5:
				return DEFAULT_INSTANCE;
		}
		Parser<ProtoMessage> parser;
		if (6 == k) {
			parser = PARSER;
			// Double-checked locking on the volatile PARSER ensures that concurrent callers create
			// only one StreamParser.
			if (parser == null) {
				synchronized (ProtoMessage.class) {
					if (PARSER == null) {
						PARSER = new StreamParser(DEFAULT_INSTANCE);
					}
					parser = PARSER;
				}
			}
			return parser;
		}
		throw null;
	}

	public static ProtoMessage getDefaultInstanceRef() {
		return DEFAULT_INSTANCE;
	}

	public final void setName(String name) {
		this.bitField0 |= 1;
		this.name_ = name;
	}

	public final void setConfig(ProtoConfig proto) {
		this.config_ = proto;
		this.bitField0 |= 8;
	}

	private static final ProtoMessage DEFAULT_INSTANCE;

	static {
		// Created and registered during class initialization, so defaultInstance,
		// getDefaultInstanceRef and ordinal 5 all return this same object.
		ProtoMessage defaultInstance = new ProtoMessage();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, defaultInstance);
	}

	private static volatile Parser<ProtoMessage> PARSER;
}
