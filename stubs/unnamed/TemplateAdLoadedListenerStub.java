// Stand-in for outside code: the ads SDK's remote listener of loaded template ads
package unnamed;

public abstract class TemplateAdLoadedListenerStub {
    public abstract void onTemplateAdLoaded(TemplateAdBinder ad);
}
