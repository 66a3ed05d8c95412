/*
 * Supplies the SQL that deletes the WorkProgress rows for one work_spec_id, bound as the only
 * parameter.
 */
package unnamed;

public final class DeleteWorkProgressQuery extends QueryBase {
   public DeleteWorkProgressQuery(Database database) {
      super(database);
   }

   @Override
   public final String getDeleteSql() {
      return "DELETE from WorkProgress where work_spec_id=?";
   }
}
