/*
 * SQL update adding one to a workspec row's run_attempt_count, with the row id bound to the
 * placeholder.
 */
package unnamed;

public final class IncrementRunAttemptQuery extends SqlStatement {
    public IncrementRunAttemptQuery(Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
    }
}
