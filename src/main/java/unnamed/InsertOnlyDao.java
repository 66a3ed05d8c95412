/*
 * Inserts one value per call by binding it into an acquired statement holder; the finally block
 * releases the holder even when binding or the insert throws.
 */
package unnamed;

public abstract class InsertOnlyDao<T> extends BaseDao {

  public abstract void bindValues(StatementHolder holder, T data);

  public InsertOnlyDao(DatabaseProvider provider) {
    super(provider);
  }

  public final void insert(T data) {
    StatementHolder holder = this.acquire();
    try {
      this.bindValues(holder, data);
      holder.statement.executeInsert();
    } finally {
      this.release(holder);
    }
  }
}
