/*
 * Builds lists of experiment identifier strings. getBaseNames reads each flag in primaryNames from
 * the shared FlagRegistry store and keeps the non-empty values, then appends what
 * FlagLists.addValue collects from a fixed set of experiment flags. getAllNames starts from a
 * fresh base list and adds the non-empty values of secondaryNames, then one more experiment flag.
 * Both lists are read again on each call, so edits to primaryNames or secondaryNames show up in
 * the next result.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdConfigCollector {
    public final ArrayList pendingNames = new ArrayList();
    public final ArrayList primaryNames = new ArrayList();
    public final ArrayList secondaryNames = new ArrayList();

    public final ArrayList getBaseNames() {
        ArrayList names = new ArrayList();
        Iterator iterator = this.primaryNames.iterator();
        while (iterator.hasNext()) {
            // Each entry must be an AdFlag, or the cast throws ClassCastException.
            // TextUtils.isEmpty treats null and "" alike, so a flag with no stored value adds
            // nothing.
            String name = (String) FlagRegistry.instance.store.read((AdFlag) iterator.next());
            if (!TextUtils.isEmpty(name)) {
                names.add(name);
            }
        }
        ArrayList flagValues = new ArrayList();
        // This first flag is built inline with an empty default value. What addValue puts into
        // flagValues for each flag is decided in FlagLists.
        FlagLists.addValue(flagValues, new ConfigFlag(4, "", "gad:dynamite_module:experiment_id"));
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_ALPHA);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_BETA);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_GAMMA);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_DELTA);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_EPSILON);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_ZETA);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_ETA);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_THETA);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_IOTA);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_KAPPA);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_LAMBDA);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_MU);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_NU);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_XI);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_OMICRON);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_PI);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_RHO);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_SIGMA);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_TAU);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_UPSILON);
        FlagLists.addValue(flagValues, ExperimentFlags.EXPERIMENT_PHI);
        // The collected experiment values always follow the primary names, so the result order is
        // primary flag values, then experiment values.
        names.addAll(flagValues);
        return names;
    }

    public final ArrayList getAllNames() {
        // The base list is newly built on each call, so appending to it here leaves no state
        // behind. The final order is base names, then secondary values, then the extra experiment
        // value.
        ArrayList baseNames = getBaseNames();
        Iterator iterator = this.secondaryNames.iterator();
        while (iterator.hasNext()) {
            String name = (String) FlagRegistry.instance.store.read((AdFlag) iterator.next());
            if (!TextUtils.isEmpty(name)) {
                baseNames.add(name);
            }
        }
        ArrayList flagValues = new ArrayList();
        FlagLists.addValue(flagValues, MultiTypeDelegate.EXTRA_EXPERIMENT);
        baseNames.addAll(flagValues);
        return baseNames;
    }
}
