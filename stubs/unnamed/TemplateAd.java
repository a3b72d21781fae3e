// Stand-in for outside code: the ads SDK's template ad interface
package unnamed;

public interface TemplateAd {
    interface OnLoadedListener {
    }
}
