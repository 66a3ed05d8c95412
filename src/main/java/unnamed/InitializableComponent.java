package unnamed;

/**
 * Base for components that have to be initialized once before use.
 */
public abstract class InitializableComponent extends BaseComponent {

    public boolean initialized;

    public 
    InitializableComponent(ServerSession server) {
        super(server);
        session.createdComponents++;
    }

    /** Explicitly initializes the component. */
    public final void initialize() {
        if (initialized) {
            ActorAlignY.illegalState("Can't initialize twice");
        } else {
            onInitialize();
            session.initializedComponents++;
            initialized = true;
        }
    }

    /** Initializes the component implementation. */
    public abstract void onInitialize();

    /** Reports an error unless this component is initialized. */
    public final void checkInitialized() {
        if (!initialized) {
            ActorAlignY.illegalState("Not initialized");
        }
    }

}
