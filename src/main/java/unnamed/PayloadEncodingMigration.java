/*
 * Schema migration that adds a nullable TEXT column payload_encoding to the events table.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class PayloadEncodingMigration implements EventStoreSchema.Migration {
   @Override
   public final void apply(SQLiteDatabase db) {
      db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
   }
}
