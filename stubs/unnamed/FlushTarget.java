// Stand-in for outside code: something that can be flushed
package unnamed;

public interface FlushTarget {
    void flush();
}
