/*
 * Converts a SortedPointList's list-backed columns into plain arrays: names into a String array,
 * secondary and primary values unboxed into double arrays, plus an int index buffer whose used
 * length is tracked by count, which starts at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class PriceTable {
    public final String[] name;
    public final double[] secondaryValues;
    public final double[] primaryValues;
    public final int[] indices;
    public int count;

    /**
     * The three source lists must be ArrayLists, and the value lists must hold Doubles, or the
     * casts fail; a null value fails on unboxing. Indices take their length from the secondary
     * list.
     */
    public PriceTable(SortedPointList sortedPointList) {
        ArrayList secondary = (ArrayList) sortedPointList.secondaryValues;
        int size = secondary.size();
        String[] names = new String[size];
        this.name = (String[]) ((ArrayList) sortedPointList.names).toArray(names);
        double[] secondaryArray = new double[secondary.size()];
        for (int i = 0; i < secondaryArray.length; i++) {
            secondaryArray[i] = (Double) secondary.get(i);
        }
        this.secondaryValues = secondaryArray;
        ArrayList primary = (ArrayList) sortedPointList.primaryValues;
        double[] primaryArray = new double[primary.size()];
        for (int i = 0; i < primaryArray.length; i++) {
            primaryArray[i] = (Double) primary.get(i);
        }
        this.primaryValues = primaryArray;
        this.indices = new int[size];
        this.count = 0;
    }
}
