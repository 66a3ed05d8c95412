/*
 * Immutable bundle of a loaded ad's config, adapter, session and result code. The three overrides
 * answer AdLoadOutcome's queries from these fields, and the adapter is reachable only through its
 * public field.
 */
package unnamed;

public final class AdLoadResult extends AdLoadOutcome {

    public final LoadedAdConfig adConfig;

    public final AdAdapter adapter;

    public final AdSession session;

    /**
     * Boxed, so it can hold null; getResultCode hands it back exactly as stored, with no default.
     */
    public final Integer resultCode;

    public AdLoadResult(LoadedAdConfig loadedAdConfig, AdAdapter adAdapter, AdSession adSession, Integer num) {
        this.adConfig = loadedAdConfig;
        this.adapter = adAdapter;
        this.session = adSession;
        this.resultCode = num;
    }

    @Override // unnamed.AdLoadOutcome
    public final AdSession getSession() {
        return this.session;
    }

    @Override // unnamed.AdLoadOutcome
    public final AdConfig getAdConfig() {
        return this.adConfig;
    }

    @Override // unnamed.AdLoadOutcome
    public final Integer getResultCode() {
        return this.resultCode;
    }
}
