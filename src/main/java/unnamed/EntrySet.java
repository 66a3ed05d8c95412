/*
 * Set view over a BackingMap: size reads the map's size field on each call, and iteration uses a
 * new EntryIterator over this set.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class EntrySet extends AbstractSet {
  public final BackingMap map;

  public EntrySet(BackingMap map) {
    this.map = map;
  }

  @Override
  public final Iterator iterator() {
    return new EntryIterator(this);
  }

  @Override
  public final int size() {
    return map.size;
  }
}
