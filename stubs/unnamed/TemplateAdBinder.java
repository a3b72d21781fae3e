// Stand-in for outside code: the ads SDK's remote template ad
package unnamed;

public interface TemplateAdBinder {
}
