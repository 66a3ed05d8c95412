/*
 * Runs a query for the distinct transport contexts that have at least one row in events and maps
 * the cursor through CursorFunction 5. The get() method returns a new empty
 * TransportContextCollection, and the static helpers cover string concatenation, an x offset and a
 * priority-to-code mapping.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/** Loads the transport contexts that still have stored events. */
public final class TransportContextLoader implements Dependencies.JsonAdapterFactory, CursorParser.CursorRowMapper {
   @Override
   public Object apply(Object db) {
      // The join with events keeps only contexts that are referenced by an event, and distinct
      // removes duplicates when a context has many events.
      return (List)CursorParser.withCursor(((SQLiteDatabase)db)
            .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            new String[0]), new CursorFunction(5));
   }

   @Override
   public Object get() {
      TransportContextCollection collection = new TransportContextCollection();
      return collection;
   }

   /**
    * Subtracts the width divided by divisor from right. For a 40-wide button with divisor 2 and
    * right 100, the result is 80.
    */
   public static float computeRightAlignedX(ImageButton button, float divisor, float right) {
      return right - button.getWidth() / divisor;
   }

   public static String joinStrings(String first, String second, String third) {
      StringBuilder builder = new StringBuilder(first);
      StringBuilder appended = builder.append(second);
      return appended.append(third).toString();
   }

   /**
    * Never returns; it always throws with the message followed by the four values.
    */
   public static void failWithMessage(String message, Object first, Object second, Object third, Object fourth) {
      StringBuilder builder = new StringBuilder(message).append(first).append(second).append(third);
      throw new IllegalStateException(builder.append(fourth).toString());
   }

   public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
   }

   /**
    * Maps 1 to 0, 2 to 1 and 3 to 1000. Any other value throws NullPointerException through throw
    * null.
    */
   public static int toPriorityCode(int priority) {
      int code;
      switch(priority) {
      case 1:
         code = 0;
         break;
      case 2:
         code = 1;
         break;
      case 3:
         code = 1000;
         break;
      default:
         throw null;
      }

      return code;
   }
}
