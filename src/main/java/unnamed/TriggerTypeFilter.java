/*
 * Filename filter that accepts a file only when its name exactly matches one of two fixed trigger
 * names, ignoring the directory.
 */
package unnamed;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public final class TriggerTypeFilter implements FilenameFilter {

  @Override
  public final boolean accept(File dir, String filename) {
    Object[] listeners = new Object[2];
    listeners[0] = "trigger-type-anomaly";
    listeners[1] = "trigger-type-oom";
    // The list is rebuilt on every call.
    ArrayList sb = new ArrayList(2);
    for (int i = 0; i < 2; i++) {
      Object value = listeners[i];
      Objects.requireNonNull(value);
      sb.add(value);
    }
    return DesugarCollections.unmodifiableList(sb).contains(filename);
  }
}
