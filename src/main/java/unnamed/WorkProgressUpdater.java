/*
 * Holds the work database and the task runner that progress updates run against, plus a log tag
 * computed once.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
    public static final String       TAG = LogTags.tag("WorkProgressUpdater");
    public final        WorkDatabase workDatabase;
    public final        TaskRunner   taskRunner;

    /**
     * Accepts a DefaultTaskRunner but stores it under the wider TaskRunner type.
     */
    public WorkProgressUpdater(WorkDatabase workDatabase, DefaultTaskRunner taskRunner) {
        this.workDatabase = workDatabase;
        this.taskRunner = taskRunner;
    }
}
