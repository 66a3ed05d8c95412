/*
 * Supplies one shared BandwidthEstimator and passes a stored Context to other objects. supply()
 * builds the estimator on its first call and returns that same instance afterwards. release()
 * attaches the context given at construction to the object it receives.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ContextSingletonProvider implements ObjectConsumer, ValueSupplier {
    public final Context context;

    public ContextSingletonProvider(Context ctx) {
        context = ctx;
    }

    @Override
    public Object supply() {
        int level = BuildInfo.level;

        Context ctx = context;

        EstimateTable defaults = BandwidthEstimator.defaults;

        BandwidthEstimator created;
        // Lazily creates the shared instance once per process.
        synchronized (BandwidthEstimator.class) {
            // The instance is read and set while holding the class lock, so concurrent first calls
            // build only one estimator.
            created = BandwidthEstimator.instance;
            if (created == null) {
                // A null context is accepted and gives a null application context rather than an
                // exception.
                Context app = ctx == null ? null : ctx.getApplicationContext();
                // Key 0 maps to 1,000,000, and keys 2, 3, 4, 5, 7, 9 and 10 all share one negative
                // Long value.
                HashMap map = new HashMap<>(8);

                Integer playlist = 0;
                Long duration = 1000000L;
                map.put(playlist, duration);

                Integer two = 2;
                Long ducked = -9223372036854775807L;
                map.put(two, ducked);

                Integer three = 3;
                map.put(three, ducked);

                Integer four = 4;
                map.put(four, ducked);

                Integer five = 5;
                map.put(five, ducked);

                Integer ten = 10;
                map.put(ten, ducked);

                Integer nine = 9;
                map.put(nine, ducked);

                Integer seven = 7;
                map.put(seven, ducked);

                created = BandwidthEstimator.instance = new BandwidthEstimator(app, map);
            }
        }

        return created;
    }

    @Override
    public void release(Object o) {
        Context ctx = context;

        ((ContextAware) o).attach(ctx);
    }
}
