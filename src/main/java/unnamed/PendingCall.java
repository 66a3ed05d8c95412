/*
 * An InitializableComponent tied to a ServerSession whose initialize step does nothing.
 */
package unnamed;

public final class PendingCall
        extends InitializableComponent {
    @Override
    public final void onInitialize() {
    }

    public PendingCall(ServerSession serverSession) {
        super(serverSession);
    }
}
