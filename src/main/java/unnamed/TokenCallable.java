/*
 * Produces a TokenResult. The ProviderModule constructor selects mode 0 and does not keep its
 * argument. Mode 0 returns code 1 with a token fetched when TOKEN_FLAG is on, using a static cache
 * when TOKEN_CACHE_FLAG is also on, and a null token when TOKEN_FLAG is off. The no-argument
 * constructor selects mode 1, which returns code 2 with an empty JSONObject.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class TokenCallable implements Callable {
    public final int mode;

    public TokenCallable(ProviderModule tokenCache) {
        this.mode = 0;
    }

    public TokenCallable() {
        this.mode = 1;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                ConfigHolder5 config = ConfigHolder5.INSTANCE;
                TokenResult result;
                // Each flag value is unboxed to boolean, so a flag missing from the map throws
                // NullPointerException.
                if ((Boolean) config.flags.get(FeatureFlags.TOKEN_FLAG)) {
                    if ((Boolean) config.flags.get(FeatureFlags.TOKEN_CACHE_FLAG)) {
                        String token = TokenCache.cachedToken;
                        // The cache is filled only when it is empty. A fetch that returns null
                        // leaves it empty, so the next call fetches again.
                        if (token == null) {
                            token = AppGlobals.INSTANCE.tokenSource.fetch();
                            TokenCache.cachedToken = token;
                        }
                        result = new TokenResult(1, token);
                    } else {
                        result = new TokenResult(1, AppGlobals.INSTANCE.tokenSource.fetch());
                    }
                } else {
                    result = new TokenResult(1, null);
                }
                return result;
            }
            default:
                return new TokenResult(2, new JSONObject());
        }
    }
}
