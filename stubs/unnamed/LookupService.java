// Stand-in for outside code: a service that must be made ready before its lookup is used
package unnamed;

public interface LookupService {
    void ensureReady();

    Lookup getLookup();
}
