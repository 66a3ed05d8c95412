/*
 * Its initialize step checks the owner's event logger through ServiceRegistry.checkComponent, then
 * makes it ready.
 */
package unnamed;

public class OwnedGroup extends ComponentBase
{
    @Override
    public final void initialize() {
        final EventLogger w = this.owner.eventLogger;
        ServiceRegistry.checkComponent(w);
        w.ensureReady();
    }
    
    public OwnedGroup(final ServiceRegistry registry, final int id) {
        super(registry, id);
    }
}
