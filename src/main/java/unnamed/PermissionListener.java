package unnamed;

/**
 * The fragment StoragePermissionFragment tells when storage access is gained.
 */
public interface PermissionListener {
}
