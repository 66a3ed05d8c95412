/*
 * Produces one of six kinds of object, chosen by kind, from the argument and factory given at
 * construction. Each get call reads both, casts them to the types its case expects and builds a
 * new result. The kind therefore has to match the argument and factory types, or a
 * ClassCastException follows. Kinds 0 to 4 are handled explicitly; every other value falls to the
 * default case, which builds a context fetcher wrapped with a timeout.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class TaskResultSupplier implements ComponentFactory {
    /**
     * Selects the case in get; every value other than 0 through 4 takes the default branch.
     */
    public final int kind;
    public final Object argument;
    public final OptionalProvider factory;

    public TaskResultSupplier(int kind, Object argument, OptionalProvider factory) {
        this.kind = kind;
        this.argument = argument;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        RequestHandler factory = this.factory;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                Context context = ((ContextSource) argument).getContext();
                ApplicationInfo info = (ApplicationInfo) ((Provider2) factory).get();
                PackageInfo packageInfo = null;
                try {
                    // Looks up the package named by the supplied ApplicationInfo; a
                    // NameNotFoundException is caught, so get returns null instead of throwing.
                    packageInfo = PackageManagerWrappers.packageManager(context).getPackageInfo(0, info.packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    // package not found: result stays null
                }
                return packageInfo;
            case 1:
                ConfigCallback message = (ConfigCallback) ((Provider2) factory).get();
                Executor2 executor = ExecutorHolder.executor;
                ParcelFieldWriter.checkNonNullReturn(executor);
                JSONObject info2 = (JSONObject) ((Provider2) argument).get();
                Set<ListenerPair> set;
                // A null JSON object yields an empty set; otherwise the set holds exactly one pair
                // of the callback and the shared executor.
                if (info2 == null) {
                    set = Collections.emptySet();
                } else {
                    set = Collections.singleton(new ListenerPair(message, executor));
                }
                ParcelFieldWriter.checkNonNullReturn(set);
                return set;
            case 2:
                Set set2 = ((ProviderSet) factory).get();
                return ((ViewFilterFactory) argument).createFilter(set2);
            case 3:
                EventCallback callback = (EventCallback) ((Provider2) factory).get();
                Executor executor2 = (Executor) ((OptionalProvider) argument).get();
                // Unlike case 1, this pair takes its executor from the argument provider, not from
                // ExecutorHolder.
                return new ListenerPair(callback, executor2);
            case 4:
                Context context2 = ((ContextSource) argument).getContext();
                AppContextHolder context3 = ((AppContextHolderSource) factory).getHolder();
                return new AppContextBinding(context2, context3);
            default:
                ContextModule module = (ContextModule) argument;
                Executor2 executor3 = ExecutorHolder.executor;
                ParcelFieldWriter.checkNonNullReturn(executor3);
                Context context4 = ((ContextSource) module.contextSource).getContext();
                ContextFetcher fetcher = new ContextFetcher(context4, executor3);
                ScheduledExecutorService executor4 = (ScheduledExecutorService) factory.get();
                ConfigFlag timeoutFlag = FeatureFlags.fetchTimeoutMillis;
                // The flag's Integer value is widened to long; for example, a value of 500 becomes
                // 500L.
                long timeoutMs = ((Integer) ConfigHolder5.instance.flags.get(timeoutFlag)).intValue();
                return new TimeoutFetcher(fetcher, timeoutMs, executor4);
        }
    }

    /**
     * Takes factory first and kind last, unlike the other constructor; both set the same three
     * fields.
     */
    public TaskResultSupplier(Provider2 factory, Provider2 argument, int kind) {
        this.kind = kind;
        this.factory = factory;
        this.argument = argument;
    }
}
