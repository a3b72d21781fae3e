package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Shared callback for the scans that follow a delete; it only logs what the scanner reports.
 */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanCallback INSTANCE = new MediaScanCallback();

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("MediaScan", "Scanned " + path + " -> " + uri);
    }
}
