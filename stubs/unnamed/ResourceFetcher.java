// Stand-in for outside code: an image loader's data fetcher
package unnamed;

public interface ResourceFetcher<T> {
    void cancel();

    void loadData(LoadPriority priority, DataCallback<? super T> callback);

    void cleanup();

    DataOrigin getDataClass();

    interface DataCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
