/*
 * Inserts SystemIdInfo rows, replacing any row that conflicts. bindValues fills the two
 * placeholders from a CacheKey, with its name first and its version second.
 */
package unnamed;

public final class SystemIdInfoInsertionAdapter extends InsertOnlyDao {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    public SystemIdInfoInsertionAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final void bindValues(SqlStatement statement, Object item) {
        CacheKey key = (CacheKey) item;
        String workSpecId = key.name;
        // A null name binds SQL NULL instead of a string.
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        statement.bindLong(2, key.version);
    }
}
