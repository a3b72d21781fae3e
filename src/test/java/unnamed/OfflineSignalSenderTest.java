/*
 * Tests OfflineSignalSender.sendOfflineSignals on an in-memory SQLite database. Stored signal rows
 * are parsed into one batch together with the request counters and device details. The batch, a
 * version update and an upload event then go to the dispatcher. Afterwards the signal table is
 * emptied, the counters are reset, and the last successful request time is taken from the signals.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.google.android.gms.common.util.Clock;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfflineSignalSenderTest {
    @Test
    public void sendsTheReadableSignalsInOneBatchAndClearsTheStore() {
        // create(null) opens an in-memory database, so each run starts with only the tables made
        // here.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE offline_signal_contents (serialized_proto_data BLOB)");
        db.execSQL("CREATE TABLE offline_signal_statistics (statistic_name TEXT, value INTEGER)");
        db.execSQL("INSERT INTO offline_signal_statistics VALUES ('failed_requests', 3), ('total_requests', 8),"
                + " ('last_successful_request_time', 1000)");
        // The second row is plain bytes, not a signal; the batch expects three signals with 3000
        // at index 1, so that row is dropped and the others keep their order.
        for (Object row : new Object[]{signal(TriStateBoolean.ENUM_TRUE, 5000), "not a message".getBytes(),
                signal(TriStateBoolean.ENUM_TRUE, 3000), signal(TriStateBoolean.ENUM_FALSE, 9000)}) {
            db.execSQL("INSERT INTO offline_signal_contents VALUES (?)", new Object[]{row});
        }
        // A fixed clock makes the batch's upload time a known 42.
        ServiceLocator.instance.clock = new Clock() {
            @Override public long currentTimeMillis() { return 42L; }
            @Override public long currentThreadTimeMillis() { return 0; }
            @Override public long elapsedRealtime() { return 0; }
            @Override public long nanoTime() { return 0; }
        };
        SignalDispatcher dispatcher = new SignalDispatcher();
        Context context = RuntimeEnvironment.getApplication();

        // AppConfig's second and third values come back as the version info's primary and
        // secondary versions, 11 and 22.
        new OfflineSignalSender(context, new AppConfig(0, 11, 22, false), dispatcher, null).sendOfflineSignals(db);

        OfflineSignalsBatch batch = dispatcher.batchUpdates.get(0).batch;
        assertEquals(3, batch.signals.size());
        assertEquals(3000, batch.signals.get(1).getTimestamp());
        assertEquals(context.getPackageName(), batch.packageName);
        assertEquals(Build.MODEL, batch.model);
        assertEquals(3, batch.failedRequests);
        assertEquals(8, batch.totalRequests);
        assertEquals(42, batch.uploadTime);
        assertEquals(1000, batch.lastSuccessfulRequestTime);
        assertEquals(1 | 2 | 4 | 0x20, batch.presenceFlags);
        VersionInfo info = dispatcher.versionUpdates.get(0).info;
        assertEquals(11, info.primaryVersion);
        assertEquals(22, info.secondaryVersion);
        assertEquals(2, info.bundleState);
        assertEquals(Collections.singletonList(LoggedEvent.OFFLINE_UPLOAD), dispatcher.events);
        // After sending, the contents table is empty and both request counters are back to 0.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "offline_signal_contents"));
        assertEquals(0, statistic(db, "failed_requests"));
        assertEquals(0, statistic(db, "total_requests"));
        // The new time, 5000, is the latest timestamp among succeeded signals: 9000 is newer but
        // marked false, and 3000 is older.
        assertEquals(5000, statistic(db, "last_successful_request_time"));
    }

    private static long statistic(SQLiteDatabase db, String name) {
        return DatabaseUtils.longForQuery(db, "SELECT value FROM offline_signal_statistics WHERE statistic_name = ?",
                new String[]{name});
    }

    /**
     * Encodes a signal with only its outcome and timestamp set, in the byte form the contents
     * table stores.
     */
    private static byte[] signal(TriStateBoolean succeeded, long timestamp) {
        OfflineSignalsBatch.Signal signal = new OfflineSignalsBatch.Signal();
        signal.succeeded = succeeded;
        signal.timestamp = timestamp;
        return signal.toByteArray();
    }
}
