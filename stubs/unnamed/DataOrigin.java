// Stand-in for outside code: where an image loader's data came from
package unnamed;

public enum DataOrigin {
    LOCAL
}
