/*
 * Groups consent settings into categories: STORAGE covers ad and analytics storage, and DMA covers
 * ad user data.
 */
package unnamed;

public enum ConsentType {
    STORAGE(ConsentSetting.AD_STORAGE, ConsentSetting.ANALYTICS_STORAGE),
    DMA(ConsentSetting.AD_USER_DATA);

    public final ConsentSetting[] consentTypes;

    ConsentType(ConsentSetting... consentTypes) {
        this.consentTypes = consentTypes;
    }
}
