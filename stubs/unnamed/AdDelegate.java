package unnamed;

/**
 * Stand-in for Google Mobile Ads' ResponseInfo (com.google.android.gms.ads.ResponseInfo), not
 * rebuilt: stub is the remote response info it forwards to (null when there is none).
 */
public final class AdDelegate {
    public final ResponseInfoStub stub;

    public AdDelegate(ResponseInfoStub stub) {
        this.stub = stub;
    }
}
