/*
 * dw4 task tied to an s35 owner and created with true. a passes the owner's f service through
 * iy0.h and then asks that service for the current screen name, handing it the callback. b instead
 * delivers null to the callback.
 */
package unnamed;

public final class ScreenNameTask extends dw4 {
    public final lw3 callback;
    public final s35 owner;

    public ScreenNameTask(s35 owner, lw3 callback) {
        super(owner, true);
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void a() {
        dz3 service = owner.f;
        iy0.h(service);
        service.getCurrentScreenName(this.callback);
    }

    @Override
    public final void b() {
        this.callback.z3(null);
    }
}
