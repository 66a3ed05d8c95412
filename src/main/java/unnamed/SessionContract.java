/*
 * Extends BaseContract without adding any members of its own.
 */
package unnamed;

public interface SessionContract extends BaseContract {
}
