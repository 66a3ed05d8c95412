/*
 * Immutable pairing of a string key with an androidx.work.b value, both set once by the
 * constructor.
 */
package unnamed;

public final class WorkDataEntry {
   public final String key;
   public final androidx.work.b workData;

   public WorkDataEntry(String key, androidx.work.b workData) {
      this.key = key;
      this.workData = workData;
   }
}
