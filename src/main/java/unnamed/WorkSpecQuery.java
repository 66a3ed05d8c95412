/*
 * Supplies one of two SQL statements for work specs, chosen by queryType.
 */
package unnamed;

public final class WorkSpecQuery extends SqlStatement {
    public final int queryType;

    public WorkSpecQuery(SqlDatabase sqlDatabase, int i) {
        super(sqlDatabase);
        this.queryType = i;
    }

    @Override
    public final String createQuery() {
        // Type 0 deletes the SystemIdInfo row for a work spec id, and any other value resets that
        // spec's run_attempt_count to 0; both bind the id as their only parameter.
        switch (this.queryType) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            default:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
        }
    }
}
