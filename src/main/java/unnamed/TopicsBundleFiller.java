/*
 * Adds topic fields to a Bundle, but only while the topicsEnabled feature flag is on. When the
 * flag is off, the bundle is left unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class TopicsBundleFiller implements BundleFiller
{
    public final String topics;
    public final int topicsPolicy;
    
    public TopicsBundleFiller(final String topics, final int topicsPolicy) {
        this.topics = topics;
        this.topicsPolicy = topicsPolicy;
    }
    
    @Override
    public final void fill(final Object o) {
        final Bundle bundle = (Bundle)o;
        final BooleanFlag topicsFlag = FeatureFlags.topicsEnabled;
        if ((Boolean)ConfigHolder5.instance.flags.get(topicsFlag)) {
            final String topics = this.topics;
            // Null or empty topics add no key.
            if (!TextUtils.isEmpty(topics)) {
                bundle.putString("topics", topics);
            }
            final int topicsPolicy = this.topicsPolicy;
            // -1 means no policy, so atps is omitted; any other value, zero included, is written.
            if (topicsPolicy != -1) {
                bundle.putInt("atps", topicsPolicy);
            }
        }
    }
}
