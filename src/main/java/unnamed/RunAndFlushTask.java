/*
 * Runnable that calls flush on the owner's target each time it runs; it also keeps a boolean given
 * at construction.
 */
package unnamed;

public final class RunAndFlushTask implements Runnable {
    public final TaskOwner owner;

    public final boolean enabled;

    public RunAndFlushTask(TaskOwner owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        this.owner.target.flush();
    }
}
