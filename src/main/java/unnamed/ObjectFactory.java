package unnamed;

/**
 * Factory that builds a {@link ComposedObject} from the values of its sources.
 */
public final class ObjectFactory implements Factory {
    
	/** The sg source. */
	public final OptionalProvider sgSource;
	
	/** The lg source. */
	public final OptionalProvider lgSource;
	
	/** The nb source. */
	public final Locale2 nbSource;
	
	/** The qb source. */
	public final Holder qbSource;
	
	/** The y source. */
	public final OptionalProvider ySource;
	
	/** The ef source. */
	public final OptionalProvider efSource;

	/**
	 * Instantiates a new object factory.
	 *
	 * @param config the config source
	 * @param listeners the listener source
	 * @param locale the locale source
	 * @param request the request holder
	 * @param runner the runner source
	 * @param filter the filter source
	 */
	public ObjectFactory(Provider2 config,
					   Provider2 listeners,
					   Locale2 locale,
					   Holder request,
					   Provider2 runner,
					   Provider2 filter) {
    	this.sgSource = config;
    	this.lgSource = listeners;
    	this.nbSource = locale;
    	this.qbSource = request;
    	this.ySource = runner;
    	this.efSource = filter;
    }
    
	/**
	 * Creates a new object from the current values of the sources.
	 *
	 * @return the object
	 */
	@Override
	public final Object create() {
        // Every call reads fresh values from all six sources, so two objects made at different
        // times can differ; the casts throw ClassCastException if a source provides a value of
        // another type.
        SourceConfig config = (SourceConfig) this.sgSource.provide();
        ListenerGroup listeners = (ListenerGroup) this.lgSource.provide();
        LocaleInfo locale = this.nbSource.resolve();
        // qbSource.value is read at the time of the call and must hold a RenderRequest, or the
        // cast fails.
        RequestInfo request = ((RenderRequest)this.qbSource.value).build();
        TaskRunner runner = (TaskRunner) this.ySource.provide();
        EventFilter filter = (EventFilter) this.efSource.provide();

        return new ComposedObject(config, listeners, locale, request, runner, filter);
    }
}
