// Stand-in for outside code: the ads SDK's template ad over its remote binder
package unnamed;

public final class TemplateAdWrapper implements TemplateAd {
    public final TemplateAdBinder binder;

    public TemplateAdWrapper(TemplateAdBinder binder) {
        this.binder = binder;
    }
}
