/*
 * Assembles a new ServiceSession on each create call from ten providers held since construction.
 * Three Provider2-backed providers are created fresh on each call, and three instance providers
 * supply their stored objects. Three provider sets are passed on unresolved, and the logger
 * provider is created last.
 */
package unnamed;

public final class ServiceFactory6 implements ValueFactory {
  public final OptionalProvider loggerProvider;
  public final ProviderSet storageProvider;
  public final ProviderSet handlerProvider;
  public final InstanceProvider adapterProvider;
  public final InstanceProvider nameProvider;
  public final InstanceProvider contextProvider;
  public final ProviderSet listenerProvider;
  public final OptionalProvider sessionProvider;
  public final OptionalProvider configProvider;
  public final OptionalProvider taskExecutorProvider;

  /**
   * The Provider2 parameters are stored in OptionalProvider fields, so Provider2 must be
   * assignable to that type.
   */
  public ServiceFactory6(
      Provider2 taskExecutorProvider,
      Provider2 sessionProvider,
      Provider2 configProvider,
      InstanceProvider contextProvider,
      InstanceProvider nameProvider,
      InstanceProvider adapterProvider,
      ProviderSet listenerProvider,
      ProviderSet handlerProvider,
      ProviderSet storageProvider,
      Provider2 loggerProvider) {
    super();
    this.taskExecutorProvider = taskExecutorProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
    this.adapterProvider = adapterProvider;
    this.listenerProvider = listenerProvider;
    this.handlerProvider = handlerProvider;
    this.storageProvider = storageProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public final Object create() {
    // A wrong object type from any provider fails its cast with ClassCastException before the
    // session is built.
    TaskScheduler taskScheduler = (TaskScheduler) taskExecutorProvider.create();
    RemoteServiceFactory remoteServiceFactory = (RemoteServiceFactory) sessionProvider.create();
    ServiceConfig serviceConfig = (ServiceConfig) configProvider.create();
    ServiceContext context = (ServiceContext) contextProvider.instance;
    String platformProvidedName = (String) nameProvider.instance;
    AdapterProxy bleAdapterProxy = (AdapterProxy) adapterProvider.instance;

    // The set names change here: listenerProvider goes out as the file system handler set,
    // handlerProvider as the local server set, and storageProvider as the asset handler set.
    ProviderSet fileSystemHandlerProvider = listenerProvider;
    ProviderSet localServerProvider = handlerProvider;
    ProviderSet assetHandlerProvider = storageProvider;
    ServiceLogger logger = (ServiceLogger) loggerProvider.create();
    return new ServiceSession(
        taskScheduler,
        remoteServiceFactory,
        serviceConfig,
        context,
        platformProvidedName,
        bleAdapterProxy,
        fileSystemHandlerProvider,
        localServerProvider,
        assetHandlerProvider,
        logger);
  }
}
