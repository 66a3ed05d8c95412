/*
 * Protobuf-style message with one text field that answers generated-code dispatch requests, chosen
 * by index: initialization status, schema info, a new instance, a builder, the default instance,
 * or a lazily created shared parser.
 */
package unnamed;

public final class StringMessage extends GeneratedMessage implements Marker {
	private static volatile Parser PARSER;
	private static final StringMessage DEFAULT_INSTANCE;
	static {
		StringMessage defaultInstance2 = new StringMessage();
		DEFAULT_INSTANCE = defaultInstance2;
		GeneratedMessage.registerDefaultInstance(StringMessage.class, defaultInstance2);
	}

	private String text = "";

	@Override
    public final Object dispatch(int op, GeneratedMessage pt) {

        // Index 1, and any index not checked below, ends at throw null, which raises
        // NullPointerException.
        int k = AssetChecker.toIndex(op);

        if (k == 0) {
            return (byte) 1;
        }

        if (k == 2) {

            Object[] info = {""};

            return new RawMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    info
            );
        }

        if (k == 3) {
            return new StringMessage();
        }

        if (k == 4) {
            return new ProtoFactory(DEFAULT_INSTANCE);
        }

        if (k == 5) {
            return DEFAULT_INSTANCE;
        }

        if (k == 6) {

            // PARSER is volatile, so the unlocked read sees a fully built parser; the second read
            // under the lock keeps two racing threads from installing different parsers.
            Parser localParser = PARSER;

            if (localParser == null) {

                synchronized (StringMessage.class) {

                    localParser = PARSER;

                    if (localParser == null) {

                        localParser = new StreamParser(DEFAULT_INSTANCE);
                        PARSER = localParser;
                    }
                }
            }

            return localParser;
        }

        throw null;
    }
}
