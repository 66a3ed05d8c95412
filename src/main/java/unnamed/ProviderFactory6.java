/*
 * Builds a new TokenFetcher on each call from the background executor plus a context, an
 * AppContextHolder and a package name. These three values come from stored providers. The
 * providers are held as OptionalProvider and cast back to ContextSource, AppContextSource and
 * PackageNameSource in provide(). Any other provider type therefore fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory6 implements Provider3 {
    public final OptionalProvider contextProvider;
    public final OptionalProvider vnProvider;
    public final OptionalProvider stringProvider;

    public ProviderFactory6(ContextSource contextSource, AppContextSource vnSource, PackageNameSource stringSource) {
        this.contextProvider = contextSource;
        this.vnProvider = vnSource;
        this.stringProvider = stringSource;
    }

    @Override
    public final TokenFetcher provide() {
        Executor2 executor = ExecutorHolder.backgroundExecutor;
        ParcelFieldWriter.checkNonNullReturn(executor);
        
        Context context = ((ContextSource) contextProvider).getContext();
        AppContextHolder contextHolder = ((AppContextSource) vnProvider).getHolder();
        String packageName = ((PackageNameSource) stringProvider).getPackageName();
        
        return new TokenFetcher(executor, context, contextHolder, packageName);
    }
}
