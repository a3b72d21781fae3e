// Stand-in for outside code: the ads SDK's custom click listener that receives the click
package unnamed;

public abstract class CustomClickListenerAdapter extends CustomClickListenerStub {
    public abstract void onCustomClick(CustomTemplateAd ad, String assetName);
}
