/*
 * Message holding a count, title, subtitle, description and URL, with getters for count and URL
 * only. One default instance is built and registered at class load. dynamicMethod then hands out
 * that instance, fresh instances, a builder, message metadata or a lazily created shared parser.
 */
package unnamed;

public final class SearchRequestProto extends ActorConfig implements Resettable {
    private static final SearchRequestProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private int count_;
    private String description_;
    private String subtitle_;
    private String title_;
    private String url_;

    @Override
    public final Object dynamicMethod(int i) {
        // Subtracts one from i, then picks by ordinal: 0 gives byte 1, 2 metadata, 3 a new
        // message, 4 a builder seeded with the default, 5 the default, 6 the parser. Any other
        // value, such as i = 2 giving 1, ends in throw null.
        int ordinal = i - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new SearchRequestProto();
            }
            if (ordinal != 4) {
                if (ordinal != 5) {
                    if (ordinal == 6) {
                        MessageParser parser = PARSER;
                        // Double-checked locking: the volatile field is re-read under the class
                        // lock, so concurrent callers share one parser.
                        if (parser == null) {
                            synchronized (SearchRequestProto.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }
            return new SearchRequestProtoBuilder(DEFAULT_INSTANCE);
        }
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
    }

    public final int getCount() {
        return this.count_;
    }

    public final String getUrl() {
        return this.url_;
    }

    public static SearchRequestProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SearchRequestProto yVar = new SearchRequestProto();
        DEFAULT_INSTANCE = yVar;
        ActorConfig.registerDefaultInstance(SearchRequestProto.class, yVar);
    }

    public SearchRequestProto() {
        // Every string field starts empty rather than null, so getUrl on a new message returns "".
        String key = "";
        this.title_ = key;
        this.subtitle_ = key;
        this.description_ = key;
        this.url_ = key;
    }
}
