/*
 * Schedules and cancels exact alarms that deliver the delay-met service intent for a work spec.
 * Each work spec gets a system id, which is used as the PendingIntent request code. scheduleAlarm
 * looks that id up through the database's SystemIdDao. If an id is stored, it cancels any earlier
 * alarm and reuses the id; otherwise it allocates and stores a new one. Both paths then build the
 * same intent and call setExact.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;

public final class AlarmScheduler {
    public static final String TAG = WorkLogger.createTag("Alarms");

    public static void cancelAlarm(int systemId, Context context, String workSpecId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");

        // getService can only find the existing PendingIntent when the request code and intent
        // match the ones used at scheduling time; a null result skips the cancel.
        PendingIntent pendingIntent = PendingIntent.getService(context, systemId, AlarmCommands.createDelayMetIntent(context, workSpecId), 603979776);
        if (pendingIntent != null && alarmManager != null) {
            WorkLogger logger = WorkLogger.getInstance();
            String message = "Cancelling existing alarm with (workSpecId, systemId) (" + workSpecId + ", " + systemId + ")";
            logger.debug(TAG, message, new Throwable[0]);
            alarmManager.cancel(pendingIntent);
        }

    }

    public static void scheduleAlarm(Context context, WorkManagerRuntime workManager, String workSpecId, long timestamp) {
        WorkDatabase workDatabase = workManager.workDatabase;
        SystemIdDao workDao = workDatabase.k();
        CacheKey entry = workDao.find(workSpecId);
        if (entry != null) {
            // Cancelling first with the stored id keeps a single pending alarm per work spec when
            // it is rescheduled.
            cancelAlarm(entry.version, context, workSpecId);
            int systemId = entry.version;
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            Intent intent = AlarmCommands.createDelayMetIntent(context, workSpecId);
            PendingIntent pendingIntent = PendingIntent.getService(context, systemId, intent, 201326592);
            if (alarmManager != null) {
                alarmManager.setExact(0, timestamp, pendingIntent);
            }
        } else {
            IdAllocator idAllocator = new IdAllocator(workDatabase);
            int systemId;
            // Allocation is serialized on the IdAllocator class, so callers in this process that
            // take the same lock do not read the same counter value.
            synchronized (IdAllocator.class) {
                systemId = idAllocator.nextId("next_alarm_manager_id");
            }
            workDao.insert(new CacheKey(workSpecId, systemId));
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            Intent intent = AlarmCommands.createDelayMetIntent(context, workSpecId);
            PendingIntent pendingIntent = PendingIntent.getService(context, systemId, intent, 201326592);
            if (alarmManager != null) {
                alarmManager.setExact(0, timestamp, pendingIntent);
            }
        }

    }
}
