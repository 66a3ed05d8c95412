/*
 * Holds the suspended state of a runMigrations call; its fields keep that call's locals across
 * suspensions. invokeSuspend stores the resumed result and sets the sign bit of flags to mark a
 * resumption. It then calls owner.runMigrations again with null arguments and this continuation,
 * so the call picks up from the saved state.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

@DebugMetadata(
   c = "androidx.datastore.core.DataMigrationInitializer$Companion",
   f = "DataMigrationInitializer.kt",
   l = {42, 57},
   m = "runMigrations"
)
public final class RunMigrationsContinuation<T> extends ContinuationBase {
   public int flags;
   public Object value;
   public Serializable migrations;
   public Iterator migrationIterator;
   public final DataMigrationInitializer.Companion owner;

   public RunMigrationsContinuation(DataMigrationInitializer.Companion owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.flags |= Integer.MIN_VALUE;
      return owner.runMigrations(null, null, this);
   }
}
