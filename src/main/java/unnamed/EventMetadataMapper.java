/*
 * Holds a receiver and an argument for two unrelated operations, and the interface method called
 * decides their types. As a database transaction, apply loads a batch of persisted events, tops it
 * up from other priorities, then reads their event_metadata rows and rebuilds each event with its
 * name/value pairs attached. As a critical section, execute marks the given events as uploaded in
 * the upload worker's store.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;

public final class EventMetadataMapper implements CriticalGuard.Section, CursorParser.Transaction
{
    public final Object receiver;
    public final Object argument;

    public EventMetadataMapper(final Object receiver, final Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object apply(final Object o) {
        final CursorParser cursorParser = (CursorParser)this.receiver;
        final EventRequest2 eventRequest2 = (EventRequest2)this.argument;
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)o;
        final StoreConfig t = cursorParser.config;
        // The requested priority is loaded first. Remaining room is then filled from the other
        // priorities in EventPriority declaration order, stopping once the batch is full. Example:
        // batch size 100 with 60 matching events leaves 40 for the next priority.
        final ArrayList v = cursorParser.loadEvents(sqLiteDatabase, eventRequest2, t.getLoadBatchSize());
        final EventPriority[] values = EventPriority.values();
        for (int length = values.length, i = 0; i < length; ++i) {
            final EventPriority priority = values[i];
            if (priority != eventRequest2.priority) {
                final int n = t.getLoadBatchSize() - v.size();
                if (n <= 0) {
                    break;
                }
                v.addAll(cursorParser.loadEvents(sqLiteDatabase, eventRequest2.withPriority(priority), n));
            }
        }
        final HashMap hashMap = new HashMap();
        // Builds the WHERE clause from the ids, so ids 4, 7 and 9 give event_id IN (4,7,9).
        final StringBuilder sb = new StringBuilder("event_id IN (");
        for (int j = 0; j < v.size(); ++j) {
            sb.append(((PersistedEvent) v.get(j)).getId());
            if (j < v.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        final Cursor query = sqLiteDatabase.query("event_metadata", new String[] { "event_id", "name", "value" }, sb.toString(), (String[])null, (String)null, (String)null, (String)null);
        try {
            while (query.moveToNext()) {
                final long long1 = query.getLong(0);
                // Rows are grouped by event id into one set per event. The cursor is closed in
                // finally even if reading fails.
                Set set = (Set) hashMap.get(long1);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(long1, set);
                }
                set.add(new CursorParser.Metadata(query.getString(1), query.getString(2)));
            }
        }
        finally {
            query.close();
        }
        final ListIterator listIterator = v.listIterator();
        while (listIterator.hasNext()) {
            final PersistedEvent event = (PersistedEvent) listIterator.next();
            // Events with no metadata rows stay as they are. The others are replaced in place
            // through the ListIterator, which keeps the list order.
            if (!hashMap.containsKey(event.getId())) {
                continue;
            }
            final EventRecord.Builder builder = event.getEvent().toBuilder();
            for (final CursorParser.Metadata metadata : (Set<CursorParser.Metadata>) hashMap.get(event.getId())) {
                builder.addMetadata(metadata.key, metadata.value);
            }
            listIterator.set(new StoredEvent(event.getId(), event.getContext(), builder.build()));
        }
        return v;
    }

    @Override
    public final Object execute() {
        final UploadWorker uploadWorker = (UploadWorker)this.receiver;
        uploadWorker.store.markUploaded((Iterable)this.argument);
        return null;
    }
}
