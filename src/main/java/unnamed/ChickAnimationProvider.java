/*
 * Provider whose get builds a new ml1 on every call. It combines a fresh App(6) and nc4(8) with
 * values pulled from the three injected providers, in timer, client, store order.
 */
package unnamed;

public final class ChickAnimationProvider implements z01 {
    public final fs timerProvider;
    public final bn1 clientProvider;
    public final yp1 storeProvider;

    public ChickAnimationProvider(fs timerProvider, bn1 clientProvider, yp1 storeProvider) {
        this.timerProvider = timerProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        App subsystem = new App(6);
        nc4 interactable = new nc4(8);
        // Each provider's result is cast to its expected type, so a provider that yields another
        // type raises ClassCastException here.
        h61 timerProvider = (h61) this.timerProvider.get();
        an1 client = (an1) this.clientProvider.get();
        xp1 timerInfoProvider = (xp1) this.storeProvider.get();
        return new ml1(subsystem, interactable, timerProvider, client, timerInfoProvider);
    }
}
