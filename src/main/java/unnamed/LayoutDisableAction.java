/*
 * Action that switches off layout on its ng0 target in one step and returns true to finish. Other
 * non-null targets go to b1.g instead.
 */
package unnamed;

public final class LayoutDisableAction extends s0 {
  @Override
  public final void setTarget(x1 target) {
    if (target != null && !(target instanceof ng0))
      b1.g(target, "Actor must implement layout: ");
    else
      super.setTarget(target);
  }

  @Override
  public final boolean act(float delta) {
    ((ng0) target).setLayoutEnabled(false);
    return true;
  }
}
