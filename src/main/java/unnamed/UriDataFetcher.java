/*
 * Base fetcher that opens data from a content Uri through two subclass hooks. loadData opens the
 * data and reports it or the failure to the callback, and cleanup later closes whatever was
 * opened. Subclasses choose the data type and how to open and close it.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class UriDataFetcher<T> implements ResourceFetcher<T> {
    public final ContentResolver resolver;
    public final Uri uri;
    public T data;

    public UriDataFetcher(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    /**
     * Opening runs synchronously inside loadData, so cancel has nothing to stop.
     */
    @Override
    public void cancel() {
    }

    public abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void closeData(T data) throws IOException;

    @Override
    public final void loadData(LoadPriority priority, ResourceFetcher.DataCallback<? super T> callback) {
        try {
            // Kept in the field so cleanup can close it later.
            data = openData(uri, resolver);
        } catch (FileNotFoundException e) {
            // Logs only when debug level (3) is enabled for the tag; the failure reaches the
            // callback either way.
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onLoadFailed(e);
            // Returning here keeps onDataReady from also being called after a failure.
            return;
        }
        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        // Skipped while data is null, for example when loadData never opened anything.
        if (data != null) {
            try {
                closeData(data);
            } catch (IOException e) {
                // Failures while closing are ignored.
            }
        }
    }

    @Override
    public DataOrigin getDataClass() {
        return DataOrigin.LOCAL;
    }
}
