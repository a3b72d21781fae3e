// Stand-in for outside code: the owner of a lookup service
package unnamed;

public class ServiceOwner {
    public LookupService service;
}
