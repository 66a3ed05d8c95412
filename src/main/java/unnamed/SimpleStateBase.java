/*
 * Concrete, non-final subclass of BaseState that adds no members.
 */
package unnamed;

public class SimpleStateBase extends BaseState {}
