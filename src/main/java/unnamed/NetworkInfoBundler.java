/*
 * Writes carrier and network values into an Android Bundle. Top-level keys get carrier, count,
 * generation and process type, and the network state and metered flag go into a "network" bundle
 * nested inside a "device" bundle.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class NetworkInfoBundler implements BundleWriter {

    public final int activeNetworkState;
    public final boolean activeNetworkMetered;
    public final int processType;
    public final int generation;
    public final int count;
    public final String carrier;

    public NetworkInfoBundler(int carrierNullityState, int generation, int processType, int activeNetworkState, String carrier, boolean activeNetworkMetered) {
        this.carrier = carrier;
        // Holds the first constructor argument; the value -2 means "do not write cnt".
        this.count = carrierNullityState;
        this.generation = generation;
        this.processType = processType;
        this.activeNetworkMetered = activeNetworkMetered;
        this.activeNetworkState = activeNetworkState;
    }

    @Override
    public final void writeToBundle(Object obj) {
        Bundle bundle = (Bundle) obj;
        int carrierNullityState = this.count;
        String carrier = this.carrier;
        boolean textNotEmpty = !TextUtils.isEmpty(carrier);

        // Written only when the carrier is neither null nor empty.
        BundleUtils.putStringIf(bundle, "carrier", carrier, textNotEmpty);
        int cntToInsert = -2;
        // -2 is the sentinel that drops the key: a count of -2 writes no "cnt", while 0 writes
        // cnt=0.
        boolean cntQualifies = carrierNullityState != cntToInsert;
        BundleUtils.putIntIf(bundle, "cnt", carrierNullityState, cntQualifies);

        bundle.putInt("gnt", generation);
        bundle.putInt("pt", processType);

        Bundle mediaBundle = BundleUtils.getOrCreateBundle(bundle, "device");
        // Putting the bundle back under its key means the parent holds the same object that then
        // receives the "network" sub-bundle, and the same holds for "network" below.
        bundle.putBundle("device", mediaBundle);
        Bundle mediaBundle2 = BundleUtils.getOrCreateBundle(mediaBundle, "network");
        mediaBundle.putBundle("network", mediaBundle2);
        mediaBundle2.putInt("active_network_state", activeNetworkState);
        mediaBundle2.putBoolean("active_network_metered", activeNetworkMetered);
    }
}
