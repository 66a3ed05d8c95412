/*
 * A Map that can also create a new map object, returned as Object.
 */
package unnamed;

import java.util.Map;

public interface MapFactory<K, V> extends Map<K, V> {
	Object createMap();
}
