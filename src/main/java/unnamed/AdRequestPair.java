/*
 * Holds an AdRequest and its AdConfig together in two final fields set by the constructor.
 */
package unnamed;

public final class AdRequestPair {

    public final AdRequest adRequest;
    public final AdConfig adConfig;



    public AdRequestPair(AdRequest adRequest, AdConfig adConfig) {
        this.adRequest = adRequest;
        this.adConfig = adConfig;
    }
}
