/*
 * Factory whose constructor decides which of three objects get builds: a ContextComponent, a
 * ContentView or a FileBackedStore. Each constructor stores its providers into the same three
 * fields in a different order and fixes switching_field. get reads the fields back with the
 * matching casts, so what each field holds depends on which constructor was used.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class ServiceFactory7 implements ObjectFactory {

    public final int switching_field;
    public final OptionalProvider factory2;
    public final OptionalProvider factory1;
    public final OptionalProvider factory3;

    public ServiceFactory7(ContextSource contextSource, ResultSupplier resultSupplier, ViewHolderProvider viewHolderProvider) {
        this.switching_field = 1;
        this.factory2 = contextSource;
        this.factory1 = resultSupplier;
        this.factory3 = viewHolderProvider;
    }

    public ContentView createContentView() {
        Executor2 actorSystemExecutor = ExecutorHolder.executor;
        ParcelFieldWriter.checkNonNullReturn(actorSystemExecutor);
        // The view container comes from the holder stored in the view-holder provider and is read
        // at call time, so every ContentView gets the current container.
        return new ContentView(actorSystemExecutor, ((ContextSource) factory2).getContext(), ((ResultSupplier) factory1).getResult(), (ViewGroup) ((ViewHolder) ((ViewHolderProvider) factory3).holder).container);
    }

    @Override
    public final Object get() {
        int i = switching_field;
        BaseProvider provider = this.factory3;
        BaseProvider provider2 = this.factory2;
        OptionalProvider provider3 = this.factory1;
        switch (i) {
            case 0:
                return new ContextComponent((Context) ((ValueProvider) provider3).get(), (ComponentBase) ((SettingsProvider) provider).value, ((AppContextProvider) provider2).getAppContext());
            case 1:
                return createContentView();
            default:
                // For switching_field 2, factory1 yields the file, factory2 the task set whose
                // executor the store uses, and factory3 the logger that is wrapped in a
                // ResultMapper.
                File file = (File) ((ValueProvider) provider3).get();
                TaskSet taskSet = (TaskSet) provider2.get();
                LoggingBridge logger = (LoggingBridge) provider.get();
                UploadRequest request = UploadRequest.create();
                ResultMapper mapper = new ResultMapper(1, logger);
                RequestCallback callback = new RequestCallback(14, request);
                ExecutorService executor = taskSet.executor;
                return new FileBackedStore(file, executor, callback, mapper);
        }
    }

    /**
     * Overload choice matters: three ValueProvider arguments select this constructor, while a
     * SettingsProvider as the second argument selects the one below.
     */
    public ServiceFactory7(ValueProvider provider, ValueProvider provider2, ValueProvider provider3) {
        this.switching_field = 2;
        this.factory1 = provider;
        this.factory2 = provider2;
        this.factory3 = provider3;
    }

    public ServiceFactory7(ValueProvider provider, SettingsProvider settingsProvider, OptionalProvider optionalProvider) {
        this.switching_field = 0;
        this.factory1 = provider;
        this.factory3 = settingsProvider;
        this.factory2 = optionalProvider;
    }
}
