package unnamed;

import java.util.Map;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DecodeSource), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class AttributionDispatcher {
    public void dispatch(String campaign, RequestInfo request, Map headers, String url) {
        throw new UnsupportedOperationException();
    }
}
