/*
 * Holds a named response with separate lists of wrapped banner, interstitial and reward results.
 */
package unnamed;

public final class ResponseData {
   public String name;
   public ObjectArray<ResultWrapper<AdResult>> bannerResults;
   public ObjectArray<ResultWrapper<InterstitialResult>> interstitialResults;
   public ObjectArray<ResultWrapper<AdResult>> rewardResults;
}
