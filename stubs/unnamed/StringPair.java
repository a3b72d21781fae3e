// Stand-in for outside code: a parcelable pair of strings with a version code
package unnamed;

public class StringPair {
    public final int versionCode;
    public final String key;
    public final String value;

    public StringPair(int versionCode, String key, String value) {
        this.versionCode = versionCode;
        this.key = key;
        this.value = value;
    }
}
