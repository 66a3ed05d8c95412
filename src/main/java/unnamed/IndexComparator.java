/*
 * Orders SkinPack entries by index parsed as an integer, so "10" follows "9"; a non-numeric index
 * throws NumberFormatException.
 */
package unnamed;

import java.util.Comparator;

public final class IndexComparator implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        SkinPack.Entry entry = (SkinPack.Entry) object;
        SkinPack.Entry entry2 = (SkinPack.Entry) object2;
        return Integer.compare(Integer.parseInt(entry.index), Integer.parseInt(entry2.index));
    }
}
