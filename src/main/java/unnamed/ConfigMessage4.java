/*
 * Message type with eight fields that registers a shared default instance when the class loads and
 * answers framework requests through y(). The setters write fields directly. y() switches on the
 * value cz.k gives for the request code and returns a constant, a fresh instance, a builder, the
 * default instance or a lazily built parser.
 */
package unnamed;

public final class ConfigMessage4 extends pt6 implements wu6 {
	private static final ConfigMessage4 DEFAULT_INSTANCE;
    private static volatile dv6 defaultInstance;
	private String name;
	private long timestamp;
	private long duration;
	private boolean enabled;
	private long limit;
	private long count;
	private String label;
	private int kind;

    public ConfigMessage4() {
    	name = "";
    	label = "";
    }

    static {
        DEFAULT_INSTANCE  = new ConfigMessage4();
        pt6.x(ConfigMessage4.class, DEFAULT_INSTANCE);
    }

    /**
     * getClass() throws NullPointerException for a null name before the field is written. setLabel
     * does the same.
     */
    public final void setName(String name) { name.getClass(); this.name = name; }
    public final void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public final void setDuration(long duration) { this.duration = duration; }
    public final void setEnabled(boolean enabled) { this.enabled = enabled; }
    public final void setLimit(long limit) { this.limit = limit; }
    public final void setCount(long count) { this.count = count; }
    public final void setLabel(String label) { label.getClass(); this.label = label; }
    public final void setKind(int kind) {
    	// The stored value is two below the argument: setKind(5) stores 3.
    	this.kind = kind - 2;
    }

    /**
     * Takes the builder from the default instance's u() and casts it to nf5.
     */
    public static nf5 newBuilder() { return (nf5) ConfigMessage4.DEFAULT_INSTANCE.u(); }
    
    
    @Override
    public final Object y(int method, pt6 arg) {
        switch (cz.k(method)) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }

            case 2: {
                Object objects[] = { "", "", "", "", "", "", "", "" };
                hv6 info = new hv6(ConfigMessage4.DEFAULT_INSTANCE, "", objects);
                return info;
            }

            case 3: {
                ConfigMessage4 configMessage = new ConfigMessage4();
                return configMessage;
            }

            case 4: {
                nf5 builder = new nf5(DEFAULT_INSTANCE);
                return builder;
            }

            case 5: {
                return DEFAULT_INSTANCE;
            }

            // Double-checked locking. The volatile field makes the parser built inside the lock
            // visible to later unlocked reads, so callers share one lt6.
            case 6: {
                dv6 result = ConfigMessage4.defaultInstance;
                if (result == null) {
                    synchronized (ConfigMessage4.class) {
                        result = ConfigMessage4.defaultInstance;
                        if (result == null) {
                            dv6 parser = new lt6(ConfigMessage4.DEFAULT_INSTANCE);
                            defaultInstance = parser;
                            result = parser;
                        }
                    }
                }
                return result;
            }
        }
        // Values other than 0 and 2 to 6 reach this throw null, which raises NullPointerException.
        throw null;
    }

}
