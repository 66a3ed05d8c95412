/*
 * Pairs an Android context with a file name so the file can be deleted from that context's private
 * storage, and holds a shared static map.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class StoredFile {
  public static final HashMap pendingFiles = new HashMap<>();

  public final Context context;
  public final String fileName;

  public StoredFile(Context context, String fileName) {
    this.context = context;
    this.fileName = fileName;
  }

  /** Delete the stored file (if any). */
  public final synchronized void deleteStoredFile() {
      context.deleteFile(fileName);
  }
}
