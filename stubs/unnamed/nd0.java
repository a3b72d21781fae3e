// Stand-in for outside code: the services library's clock (obfuscated name)
package unnamed;

public interface nd0 {
    /** The wall-clock time in milliseconds. */
    long a();
}
