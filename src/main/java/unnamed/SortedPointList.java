/*
 * Keeps names with primary and secondary numbers in three parallel lists ordered by primary then
 * secondary. The second constructor reuses the same fields for a load result, source config and
 * adapter class name, and only that form supports getResponseInfo.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class SortedPointList {
    public final Object names;
    public final Object secondaryValues;
    public final Serializable primaryValues;

    /**
     * Requires the no-argument constructor, since the fields are cast to lists. Scans for the
     * first entry that sorts after the new point, so equal points go after existing ones. With
     * primaries [1,3] and secondaries [5,2], inserting (3,1) passes index 0 and stops at 1 because
     * 1<2, giving [1,3,3] and [5,1,2].
     */
    public void insertSorted(String name, double primary, double secondary) {
        ArrayList<Double> secondaries = (ArrayList)this.secondaryValues;
        ArrayList<Double> primaries = (ArrayList)this.primaryValues;
        int index = 0;

        while(true) {
            int size = ((ArrayList)this.names).size();
            boolean inRange = true;
            if (index >= size) {
                inRange = false;
            }

            if (inRange) {
                double existingPrimary = (Double)primaries.get(index);
                double existingSecondary = (Double)secondaries.get(index);

                boolean insertHere;
                if (!(primary < existingPrimary) && (existingPrimary != primary || !(secondary < existingSecondary))) {
                    insertHere = false;
                } else {
                    insertHere = true;
                }

                if (!insertHere) {
                    ++index;
                    continue;
                }
            }

            ((ArrayList)this.names).add(index, name);
            primaries.add(index, primary);
            secondaries.add(index, secondary);
            return;
        }
    }

    public SortedPointList() {
        this.names = new ArrayList<>();
        this.secondaryValues = new ArrayList<>();
        this.primaryValues = new ArrayList<>();
    }

    public AdResponseInfo getResponseInfo() {
        return (AdResponseInfo) ((AdLoadResult)this.names).response.info;
    }

    public SortedPointList(AdLoadResult result, AdSourceConfig sourceConfig, String adapterClassName) {
        this.names = result;
        this.secondaryValues = sourceConfig;
        if (adapterClassName == null) {
            // A null adapter name falls back to a fixed default class name.
            adapterClassName = "com.google.ads.mediation.admob.AdMobAdapter";
        }

        this.primaryValues = adapterClassName;
    }
}
