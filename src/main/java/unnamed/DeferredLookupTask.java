/*
 * Runs a lookup when called on whatever executor it is submitted to: call prepares the owner's
 * service, then asks its lookup for the request's target by name and type and returns that result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredLookupTask implements Callable {
  public final ServiceOwner owner;
  public final RequestInfo request;
  public final String name;
  public final String type;

  public DeferredLookupTask(ServiceOwner owner, RequestInfo request, String name, String type) {
    this.owner = owner;
    this.request = request;
    this.name = name;
    this.type = type;
  }

  @Override
  public final Object call() {
    // Any unchecked exception from ensureReady ends the task before the lookup is reached.
    owner.service.ensureReady();
    return owner.service.getLookup().lookup(request.target, name, type);
  }
}
