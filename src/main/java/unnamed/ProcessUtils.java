/*
 * Finds running processes that share the app's uid and builds ProcessEntry records for them.
 * getCurrentProcess picks the entry whose pid is this process's pid. If none matches, it builds an
 * entry from a process name read through an API chosen by SDK level.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ProcessUtils {
   // Lists the running processes sharing this app's uid and flags the one named like the application.
   public static final ArrayList getAppProcesses(Context context) {
      int uid = context.getApplicationInfo().uid;
      String mainProcessName = context.getApplicationInfo().processName;
      // "activity" is the activity service name; the instanceof check turns a null or unexpected
      // service into a null manager.
      Object service = context.getSystemService("activity");
      ActivityManager manager;
      if (service instanceof ActivityManager) {
         manager = (ActivityManager) service;
      } else {
         manager = null;
      }

      Iterable runningProcesses;
      // A missing manager or a null process list is treated as no processes, so the result is an
      // empty list.
      if (manager == null || (runningProcesses = manager.getRunningAppProcesses()) == null) {
         runningProcesses = EmptyIterable.INSTANCE;
      }

      ArrayList nonNullProcesses = new ArrayList();
      Iterator iterator = runningProcesses.iterator();

      while (iterator.hasNext()) {
         Object process = iterator.next();
         if (process != null) {
            nonNullProcesses.add(process);
         }
      }

      ArrayList sameUidProcesses = new ArrayList();
      iterator = nonNullProcesses.iterator();

      ActivityManager.RunningAppProcessInfo info;
      while (iterator.hasNext()) {
         info = (ActivityManager.RunningAppProcessInfo) iterator.next();
         if (info.uid == uid) {
            sameUidProcesses.add(info);
         }
      }

      ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(sameUidProcesses, 10));
      iterator = sameUidProcesses.iterator();

      while (iterator.hasNext()) {
         info = (ActivityManager.RunningAppProcessInfo) iterator.next();
         // A process with a null name throws NullPointerException here. An entry is flagged as
         // main when its name equals the application's process name.
         result.add(new ProcessEntry(Objects.requireNonNull(info.processName), info.pid, info.importance,
                 ObjectUtils.areEqual(info.processName, mainProcessName)));
      }

      return result;
   }

   public static final ProcessEntry getCurrentProcess(Context context) {
      int pid = android.os.Process.myPid();
      Iterator iterator = getAppProcesses(context).iterator();

      Object match;
      while (true) {
         if (!iterator.hasNext()) {
            match = null;
            break;
         }

         match = iterator.next();
         if (((ProcessEntry) match).pid == pid) {
            break;
         }
      }

      ProcessEntry current = (ProcessEntry) match;
      if (current == null) {
         String name;
         int sdk = Build.VERSION.SDK_INT;
         // Uses Process.myProcessName above SDK 33 and Application.getProcessName from 28 when it
         // is not null. Otherwise it uses LegacyProcessName, with "" if that also returns null.
         if (sdk > 33) {
            name = android.os.Process.myProcessName();
         } else if (sdk >= 28 && (name = Application.getProcessName()) != null) {
            // name was taken from the application
            ;
         } else {
            name = LegacyProcessName.read();
            if (name == null) {
               name = "";
            }
         }

         // The fallback entry has importance 0 and is never flagged as main.
         return new ProcessEntry(name, pid, 0, false);
      } else {
         return current;
      }
   }
}
