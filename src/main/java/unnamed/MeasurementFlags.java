/*
 * Registers two boolean flags with the shared flag store when the class loads, both defaulting to
 * false, and reads them through the CampaignFlags methods.
 */
package unnamed;

public final class MeasurementFlags implements CampaignFlags {
    @Deprecated
    public static final Flag gbraidStopFlag;
    @Deprecated
    public static final Flag lgclidStopFlag;

    static {
        FlagFactory store = ServerTokenHolder.flagStore;
        gbraidStopFlag = store.booleanFlag("45753512", false);
        lgclidStopFlag = store.booleanFlag("measurement.gbraid_campaign.stop_lgclid", false);
    }

    @Override
    public final boolean gbraidStop() {
        // The cast assumes get() yields a Boolean. A null would throw NullPointerException on
        // unboxing.
        return ((Boolean) gbraidStopFlag.get()).booleanValue();
    }

    @Override
    public final boolean lgclidStop() {
        return ((Boolean) lgclidStopFlag.get()).booleanValue();
    }
}
