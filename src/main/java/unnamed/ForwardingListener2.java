/*
 * Implements RequestInfo by passing each e0() call on to the a field of the wrapped tl4.
 */
package unnamed;

public final class ForwardingListener2 implements RequestInfo {
    public final tl4 target;

    public ForwardingListener2(tl4 target) {
        this.target = target;
    }

    @Override // unnamed.RequestInfo
    public final void e0() {
        this.target.a.e0();
    }
}
