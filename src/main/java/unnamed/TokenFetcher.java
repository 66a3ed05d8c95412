/*
 * TaskFactory whose create submits a TokenFetchTask of kind 0, built around this instance, to the
 * scheduler and returns the resulting future. getType always reports 35.
 */
package unnamed;

import android.content.Context;

public final class TokenFetcher implements TaskFactory {
    public final Context appContext;
    /**
     * The field named context holds the TaskScheduler, key holds the AppContextHolder, and
     * scheduler holds the tag string, all as assigned in the constructor.
     */
    public final TaskScheduler context;
    public final AppContextHolder key;
    public final String scheduler;

    public TokenFetcher(TaskScheduler context, Context appContext, AppContextHolder scheduler, String tag) {
        this.context = context;
        this.appContext = appContext;
        this.key = scheduler;
        this.scheduler = tag;
    }

    @Override
    public final ResultFuture create() {
        return this.context.submit(new TokenFetchTask(0, this));
    }

    @Override
    public final int getType() {
        return 35;
    }
}
