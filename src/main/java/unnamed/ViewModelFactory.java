/*
 * Creates view models only through the method that takes extras. It returns a new PlainViewModel
 * when any registered initializer's model class equals the requested class, and otherwise reports
 * an illegal argument. The single-argument method always throws.
 */
package unnamed;

public final class ViewModelFactory implements androidx.lifecycle.k.a {

  public final InitializerEntry<?>[] initializers;

  public ViewModelFactory(InitializerEntry<?>... initializers) {
    this.initializers = initializers;
  }

  @Override
  public final BaseViewModel a(Class modelClass) {
    throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires "
        + "`CreationExtras` to be passed into `create` method.");
  }

  @Override
  public final BaseViewModel b(Class modelClass, CreationArgs extras) {
    PlainViewModel viewModel = null;
    // The loop does not stop at a match. With duplicate entries for one class, each match creates
    // a fresh instance and only the last one is kept.
    for (InitializerEntry<?> initializer : initializers) {
      if (initializer.modelClass.equals(modelClass)) {
        viewModel = new PlainViewModel();
      }
    }
    // Reached when nothing matched, which includes the case where no initializers were given.
    if (viewModel == null) {
      RolloutParameterAdapter.throwIllegalArgument("No initializer set for given class " + modelClass.getName());
    }
    return viewModel;
  }
}
