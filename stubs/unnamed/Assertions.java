// Stand-in for outside code: shared helpers (index checks, map sizing, a safe-parcel
// reader, logging, offline-signal statistics)
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.util.Log;

import java.util.LinkedHashMap;

public final class Assertions {
    private static final String TAG = "Ads";
    /** The rows of offline_signal_statistics, by number. */
    private static final String[] STATISTICS = {"failed_requests", "total_requests", "last_successful_request_time"};

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** A map that holds expectedSize entries without growing. */
    public static LinkedHashMap newLinkedHashMap(int expectedSize) {
        return new LinkedHashMap(expectedSize < 3 ? expectedSize + 1 : expectedSize * 4 / 3 + 1);
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }

    // Safe parcel: a header int, then fields, each an int header (size << 16 | id) and its bytes.
    // A size of 0xFFFF means the real size follows as an int.

    /** Reads the record header and returns the position where the record ends. */
    public static int readHeader(Parcel parcel) {
        int size = readSize(parcel, parcel.readInt());
        return parcel.dataPosition() + size;
    }

    public static int readInt(Parcel parcel, int fieldHeader) {
        int end = readSize(parcel, fieldHeader) + parcel.dataPosition();
        int value = parcel.readInt();
        parcel.setDataPosition(end);
        return value;
    }

    /** A field of size 0 is a null string. */
    public static String readString(Parcel parcel, int fieldHeader) {
        int size = readSize(parcel, fieldHeader);
        if (size == 0) {
            return null;
        }
        int end = parcel.dataPosition() + size;
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static void skipField(Parcel parcel, int fieldHeader) {
        int size = readSize(parcel, fieldHeader);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    private static int readSize(Parcel parcel, int header) {
        int size = header >>> 16;
        return size == 0xFFFF ? parcel.readInt() : size;
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** The value of a statistic, 0 when it has no row. */
    public static int readStatistic(SQLiteDatabase db, int statistic) {
        Cursor cursor = queryStatistic(db, statistic);
        int value = cursor.moveToNext() ? cursor.getInt(cursor.getColumnIndexOrThrow("value")) : 0;
        cursor.close();
        return value;
    }

    /** The "value" column of a statistic's row. */
    public static Cursor queryStatistic(SQLiteDatabase db, int statistic) {
        return db.query("offline_signal_statistics", new String[]{"value"}, "statistic_name = ?",
                new String[]{STATISTICS[statistic]}, null, null, null);
    }
}
