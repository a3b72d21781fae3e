/*
 * Gathers every stored offline signal from SQLite into one OfflineSignalsBatch, stamped with
 * package name, device model, two stored counters, upload time and the last stored success time,
 * and passes it to the dispatcher along with version info and an upload event. Afterwards it
 * deletes all stored signals and zeroes the failed and total request counters. Those deletes and
 * resets come after the dispatcher calls, so an exception before them leaves the stored signals
 * and counters in place.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.google.android.gms.common.util.Clock;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

public final class OfflineSignalSender {
    public Context context;
    public AppConfig config;
    /**
     * Receives the batch, the version info and the upload event, in that order.
     */
    public SignalDispatcher dispatcher;
    public StatsCollector statsCollector;

    public OfflineSignalSender(Context context, AppConfig config, SignalDispatcher dispatcher, StatsCollector statsCollector) {
        this.context = context;
        this.config = config;
        this.dispatcher = dispatcher;
        this.statsCollector = statsCollector;
    }

    /**
     * Takes an open database it can write to and always returns null.
     */
    public final Void sendOfflineSignals(SQLiteDatabase sqLiteDatabase) {
        ArrayList<OfflineSignalsBatch.Signal> arrayList = new ArrayList<>();
        // Reads only the serialized blob column of every row, with no filter and in no set order.
        Cursor query = sqLiteDatabase.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        // A row that fails to parse is logged and skipped, so one bad row does not stop the
        // upload. It is still deleted at the end.
        while (query.moveToNext()) {
            byte[] blob = query.getBlob(query.getColumnIndexOrThrow("serialized_proto_data"));
            try {
                // checkMessageInitialized rejects a parsed message with missing required fields by
                // throwing InvalidProtocolBufferException, so such rows take the same catch path
                // as bytes that cannot be parsed.
                GeneratedMessageLite parsedFrom = GeneratedMessageLite.parsePartialFrom(OfflineSignalsBatch.Signal.DEFAULT_INSTANCE, blob, blob.length, ExtensionRegistryLite.getEmptyRegistry());
                GeneratedMessageLite.checkMessageInitialized(parsedFrom);
                arrayList.add((OfflineSignalsBatch.Signal) parsedFrom);
            } catch (InvalidProtocolBufferException e) {
                Assertions.log("Unable to deserialize proto from offline signals database:");
                Assertions.log(e.getMessage());
            }
        }
        query.close();
        OfflineSignalsBatch.Builder builder = OfflineSignalsBatch.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        OfflineSignalsBatch.setPackageName((OfflineSignalsBatch) builder.instance, context.getPackageName());
        builder.copyOnWrite();
        OfflineSignalsBatch.setModel((OfflineSignalsBatch) builder.instance, Build.MODEL);
        // Statistic 0 fills failedRequests; the counts are read before the resets at the end, so
        // the batch reports the values accumulated so far.
        int firstCount = Assertions.readStatistic(sqLiteDatabase, 0);
        builder.copyOnWrite();
        OfflineSignalsBatch message = (OfflineSignalsBatch) builder.instance;
        // Each field write also sets its own bit in presenceFlags: 1, 2, 4 and 0x20 below.
        message.presenceFlags |= 1;
        message.failedRequests = firstCount;
        builder.copyOnWrite();
        message = (OfflineSignalsBatch) builder.instance;
        // Append the parsed signals to the batch's repeated field, copying it first if it is immutable.
        Internal.ProtobufList<OfflineSignalsBatch.Signal> currentSignals = message.signals;
        if (!((ProtobufArrayList) currentSignals).isMutable) {
            message.signals = GeneratedMessageLite.mutableCopy(currentSignals);
        }
        // signals is the batch's own mutable list, so the appends below land in the message that
        // is built later.
        List signals = message.signals;
        Internal.checkNotNull(arrayList);
        if (arrayList instanceof LazyStringList) {
            List elements = ((LazyStringList) arrayList).getUnderlyingElements();
            LazyStringList target = (LazyStringList) signals;
            int size = signals.size();
            for (Object element : elements) {
                if (element == null) {
                    int index = target.size() - size;
                    String errorMessage = new StringBuilder(37).append("Element at index ").append(index).append(" is null.").toString();
                    int position = target.size();
                    while (--position >= size) {
                        target.remove(position);
                    }
                    throw new NullPointerException(errorMessage);
                }
                if (element instanceof ByteString) {
                    target.add((ByteString) element);
                    continue;
                }
                target.add((String) element);
            }
        } else if (arrayList instanceof PrimitiveNonBoxingCollection) {
            signals.addAll(arrayList);
        } else {
            if (signals instanceof ArrayList) {
                ((ArrayList) signals).ensureCapacity(arrayList.size() + signals.size());
            }
            // If an element is null, the list is cut back to its length before the append and a
            // NullPointerException is thrown; example: size 3 and a null as the third new element
            // give signals.size() 5, index 2 is reported, and positions 4 and 3 are removed.
            int size = signals.size();
            for (Object element : arrayList) {
                if (element == null) {
                    int index = signals.size() - size;
                    String errorMessage = new StringBuilder(37).append("Element at index ").append(index).append(" is null.").toString();
                    int position = signals.size();
                    while (--position >= size) {
                        signals.remove(position);
                    }
                    throw new NullPointerException(errorMessage);
                }
                signals.add(element);
            }
        }
        int secondCount = Assertions.readStatistic(sqLiteDatabase, 1);
        builder.copyOnWrite();
        message = (OfflineSignalsBatch) builder.instance;
        message.presenceFlags |= 2;
        message.totalRequests = secondCount;
        // Wall-clock milliseconds from the shared clock become the batch's uploadTime.
        long currentTime = ((Clock) ServiceLocator.instance.clock).currentTimeMillis();
        builder.copyOnWrite();
        message = (OfflineSignalsBatch) builder.instance;
        message.presenceFlags |= 4;
        message.uploadTime = currentTime;
        Cursor statsCursor = Assertions.queryStatistic(sqLiteDatabase, 2);
        long storedValue = 0;
        // With no row for statistic 2 the stored value stays 0; otherwise only the first row's
        // value column is used, and the add and divide leave it unchanged.
        if (statsCursor.getCount() > 0) {
            statsCursor.moveToNext();
            storedValue = (0 + statsCursor.getLong(statsCursor.getColumnIndexOrThrow("value"))) / 1;
        }
        statsCursor.close();
        builder.copyOnWrite();
        message = (OfflineSignalsBatch) builder.instance;
        message.presenceFlags |= 0x20;
        message.lastSuccessfulRequestTime = storedValue;
        // The batch is built before the scan below, so its lastSuccessfulRequestTime holds the
        // previously stored value, not one taken from these signals.
        OfflineSignalsBatch completedBatch = (OfflineSignalsBatch) builder.build();
        int size = arrayList.size();
        int i = 0;
        long latestSuccessTime = 0;
        // Keeps the largest timestamp among signals whose succeeded field is ENUM_TRUE; for
        // timestamps 50 true, 80 false and 70 true the result is 70, and 0 means none qualified,
        // so nothing is written.
        while (i < size) {
            OfflineSignalsBatch.Signal signal = arrayList.get(i);
            if (signal.getSucceeded() == TriStateBoolean.ENUM_TRUE && signal.getTimestamp() > latestSuccessTime) {
                latestSuccessTime = signal.getTimestamp();
            }
            i++;
        }
        if (latestSuccessTime != 0) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("value", Long.valueOf(latestSuccessTime));
            // This is an update only: if no last_successful_request_time row exists, the value is
            // not stored.
            sqLiteDatabase.update("offline_signal_statistics", contentValues, "statistic_name = 'last_successful_request_time'", null);
        }
        dispatcher.addBatchUpdate(new SignalBatchUpdate(completedBatch));
        VersionInfo versionInfo = new VersionInfo();
        versionInfo.primaryVersion = config.primaryVersion;
        versionInfo.secondaryVersion = config.secondaryVersion;
        // bundleState is 0 for a bundled config and 2 otherwise.
        versionInfo.bundleState = config.bundled ? 0 : 2;
        dispatcher.addVersionUpdate(new VersionInfoUpdate(versionInfo));
        dispatcher.logEvent(LoggedEvent.OFFLINE_UPLOAD);
        sqLiteDatabase.delete("offline_signal_contents", null, null);
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("value", (Integer) 0);
        // Both counters are zeroed after the batch already carries their values, so the next
        // upload counts from 0.
        sqLiteDatabase.update("offline_signal_statistics", contentValues2, "statistic_name = ?", new String[]{"failed_requests"});
        ContentValues contentValues3 = new ContentValues();
        contentValues3.put("value", (Integer) 0);
        sqLiteDatabase.update("offline_signal_statistics", contentValues3, "statistic_name = ?", new String[]{"total_requests"});
        return null;
    }
}
