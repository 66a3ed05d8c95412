/*
 * A command handler that starts a background thread for a named task, using the stored owner and
 * context, and reports success right away.
 */
package unnamed;

import android.content.Context;

public final class TaskStarter implements CommandHandler {
    public final Object context;
    public final Object owner;

    public TaskStarter(TaskOwner owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    public TaskStarter(TaskSource source, int[] values) {
        this.owner = ValueWrapper.wrap(source);
        this.context = values;
    }

    @Override
    public CommandResult startTask(String name) {
        // SUCCESS is returned as soon as start is called. The handler does not wait for the
        // thread, and failures inside it are not reflected in the result.
        new BackgroundTaskThread((TaskOwner) this.owner, (Context) this.context, name).start();
        return CommandResult.SUCCESS;
    }
}
