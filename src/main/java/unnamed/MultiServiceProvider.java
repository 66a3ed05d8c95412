/*
 * A provider whose create builds one of five different objects, chosen by caseId, from three
 * injected provider slots. The first two constructors fix the case at 1 and 4 and place their
 * arguments in different slots; the third takes the case from the caller. Each create call asks
 * the slot providers again. The casts in the chosen branch must match the types placed in each
 * slot by the constructor, or create fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiServiceProvider implements Provider3 {
    /**
     * Values 0 to 3 select their own branches. Any other value, including the 4 set by the second
     * constructor, runs the default branch.
     */
    public final int caseId;
    public final OptionalProvider providerD;
    public final OptionalProvider providerB;
    public final OptionalProvider providerC;

    /**
     * Case 1 reads the cache from slot C, the provider from B and the locale from D, which matches
     * that branch's casts.
     */
    public MultiServiceProvider(MarkupCache cache, Provider2 provider, Locale2 locale) {
        this.caseId = 1;
        this.providerC = cache;
        this.providerB = provider;
        this.providerD = locale;
    }

    /**
     * Case 4 reaches the default branch, which needs an InstanceProvider in D, so the instance
     * goes there and the two plain providers go to B and C.
     */
    public MultiServiceProvider(Provider2 first, Provider2 second, InstanceProvider instance) {
        this.caseId = 4;
        this.providerD = instance;
        this.providerB = first;
        this.providerC = second;
    }

    public MultiServiceProvider(OptionalProvider first, OptionalProvider second, Provider2 third, int caseId) {
        this.caseId = caseId;
        this.providerB = first;
        this.providerC = second;
        this.providerD = third;
    }

    @Override
    public final Object create() {
        int caseId = this.caseId;
        SourceRef providerC1 = this.providerC;
        SourceRef providerB1 = this.providerB;
        SourceRef providerD1 = this.providerD;
        switch (caseId) {
            case 0:
                ((ContextSource) providerB1).getContext();
                // Case 0 needs a ContextSource in B, a provider of a ScheduledExecutorService in C
                // and a Provider2 in D.
                ScheduledExecutorService service = (ScheduledExecutorService) providerC1.create();
                new FlagValue(7);
                ScheduleDependency dependency = (ScheduleDependency) ((Provider2) providerD1).create();
                return new ScheduledServiceWrapper(service);
            case 1:
                // Case 1 takes the web view directly from the cache's module instead of calling
                // create on slot C.
                AdListenerWrapper adListenerWrapper = ((ViewFilterFactory) ((MarkupCache) providerC1).module).adWebView;
                return new AdWebViewLoader(adListenerWrapper, (ConfigSource) providerB1.create(), ((Locale2) providerD1).provide());
            case 2:
                Context context = ((ContextSource) providerB1).getContext();
                // Case 2 requires slot C to be a Locale2 whose module is a ContextModule holding
                // the activity reference.
                WeakReference weakReference = ((ContextModule) ((Locale2) providerC1).module).activityReference;
                ParcelFieldWriter.checkNonNullReturn(weakReference);
                ActivityBoundConfig config = (ActivityBoundConfig) providerD1.create();
                ParcelFieldWriter.checkNonNullReturn(ExecutorHolder.defaultExecutor);
                return new ActivityBoundService(context, weakReference, config, ExecutorHolder.defaultExecutor);
            case 3:
                Context appContext = ((ContextSource) ((ContextHolder) providerB1).source).getContext();
                // The fallback source is the default result. It is replaced by the preferred
                // source only when D's list contains the string "2": ["1","2"] yields the
                // preferred source, and an empty list yields the fallback. C's create runs either
                // way.
                Object result = new FallbackSource(0, appContext);
                PreferredSource preferred = (PreferredSource) providerC1.create();
                if (((List) providerD1.create()).contains("2")) {
                    result = preferred;
                }
                ParcelFieldWriter.checkNonNullReturn(result);
                return result;
            default:
                // The default branch reads the target from D's instance field rather than calling
                // create. B must supply a ReflectiveSpec and C a CodeMapper.
                ReflectiveTarget target = (ReflectiveTarget) ((InstanceProvider) providerD1).instance;
                return new ReflectiveRequest("", "", target, (ReflectiveSpec) providerB1.create(), ((CodeMapper) providerC1.create()).map(117));
        }
    }
}
