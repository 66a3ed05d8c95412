/*
 * An empty subclass of GmsCallbacks that adds no members.
 */
package unnamed;

public class LegacyBase extends GmsCallbacks {

}
