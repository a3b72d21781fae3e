package unnamed;

/**
 * Marks the page that back walks through before the exit dialog.
 */
public interface BrowserHost {
}
