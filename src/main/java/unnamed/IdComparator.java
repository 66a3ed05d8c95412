/*
 * Orders asset pack entries by their id parsed as an int, so "9" sorts before "10"; a non-numeric
 * id makes Integer.parseInt throw NumberFormatException.
 */
package unnamed;

import java.util.Comparator;

public final class IdComparator implements Comparator {
    @Override
    public final int compare(Object x, Object y) {
        AssetPack.Entry rx = (AssetPack.Entry) x;
        AssetPack.Entry ry = (AssetPack.Entry) y;
        return Integer.compare(Integer.parseInt(rx.id), Integer.parseInt(ry.id));
    }
}
