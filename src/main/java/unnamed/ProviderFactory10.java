/*
 * Holds twenty-two providers and, on each get call, asks every one for its value and builds a new
 * AssembledService from the results. Providers are stored once by the constructor and never
 * replaced, so each get resolves its dependencies afresh through them. Whether those values are
 * shared or created per call depends on the providers themselves.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ProviderFactory10 implements ValueFactory {
  /**
   * Some fields are typed OptionalProvider although the constructor receives Provider2 for all but
   * the last; get treats both kinds alike by calling get.
   */
  public final Provider2 optionsProvider;
  public final Provider2 eventSetProvider;
  public final OptionalProvider navigationStateProvider;
  public final Provider2 ccValueProvider;
  public final OptionalProvider batchProvider;
  public final OptionalProvider executorProvider;
  public final Provider2 checkableItemProvider;
  public final Provider2 oValueProvider;
  public final Provider2 gvValueProvider;
  public final Provider2 eqValueProvider;
  public final OptionalProvider lwValueProvider;
  public final Provider2 scValueProvider;
  public final OptionalProvider dialogSizeProvider;
  public final OptionalProvider trackerProvider;
  public final OptionalProvider configSourceProvider;
  public final Provider2 sessionListenerSetProvider;
  public final Provider2 yValueProvider;
  public final Provider2 zlValueProvider;
  public final OptionalProvider loValueProvider;
  public final Provider2 zValueProvider;
  public final Provider2 uValueProvider;
  public final OptionalProvider tValueProvider;

  /**
   * Nothing is resolved here; providers are only called from get.
   */
  public ProviderFactory10(Provider2 optionsProvider, Provider2 eventSetProvider, Provider2 navigationStateProvider, Provider2 ccValueProvider, Provider2 batchProvider, Provider2 executorProvider, Provider2 checkableItemProvider, Provider2 oValueProvider, Provider2 gvValueProvider, Provider2 eqValueProvider, Provider2 lwValueProvider, Provider2 scValueProvider, Provider2 dialogSizeProvider, Provider2 trackerProvider, Provider2 configSourceProvider, Provider2 sessionListenerSetProvider, Provider2 yValueProvider, Provider2 zlValueProvider, Provider2 loValueProvider, Provider2 zValueProvider, Provider2 uValueProvider, OptionalProvider tValueProvider) {
    this.optionsProvider = optionsProvider;
    this.eventSetProvider = eventSetProvider;
    this.navigationStateProvider = navigationStateProvider;
    this.ccValueProvider = ccValueProvider;
    this.batchProvider = batchProvider;
    this.executorProvider = executorProvider;
    this.checkableItemProvider = checkableItemProvider;
    this.oValueProvider = oValueProvider;
    this.gvValueProvider = gvValueProvider;
    this.eqValueProvider = eqValueProvider;
    this.lwValueProvider = lwValueProvider;
    this.scValueProvider = scValueProvider;
    this.dialogSizeProvider = dialogSizeProvider;
    this.trackerProvider = trackerProvider;
    this.configSourceProvider = configSourceProvider;
    this.sessionListenerSetProvider = sessionListenerSetProvider;
    this.yValueProvider = yValueProvider;
    this.zlValueProvider = zlValueProvider;
    this.loValueProvider = loValueProvider;
    this.zValueProvider = zValueProvider;
    this.uValueProvider = uValueProvider;
    this.tValueProvider = tValueProvider;
  }

  /**
   * Java evaluates the arguments left to right, so providers are called in field order, one at a
   * time, on the calling thread.
   */
  @Override
  public final Object get() {
    // Each result is cast to the matching parameter type, so a provider returning the wrong type
    // fails with ClassCastException only when get runs; argument order must follow the
    // AssembledService constructor.
    return new AssembledService(
        (Options) optionsProvider.get(),
        (EventSet) eventSetProvider.get(),
        (NavigationState) navigationStateProvider.get(),
        (CcValue) ccValueProvider.get(),
        (Batch) batchProvider.get(),
        (Executor) executorProvider.get(),
        (CheckableItem) checkableItemProvider.get(),
        (OValue) oValueProvider.get(),
        (GvValue) gvValueProvider.get(),
        (EqValue) eqValueProvider.get(),
        (LwValue) lwValueProvider.get(),
        (ScValue) scValueProvider.get(),
        (DialogSize) dialogSizeProvider.get(),
        (Tracker2) trackerProvider.get(),
        (ConfigSource) configSourceProvider.get(),
        (SessionListenerSet) sessionListenerSetProvider.get(),
        (YValue) yValueProvider.get(),
        (ZlValue) zlValueProvider.get(),
        (LoValue) loValueProvider.get(),
        (ZValue) zValueProvider.get(),
        (UValue) uValueProvider.get(),
        (TValue) tValueProvider.get());
  }
}
