// Stand-in for the ads SDK (not served), under the name the app calls: an interstitial's listener;
// a() is told when the shown ad was closed.
package unnamed;

public abstract class z40 {
    public void a() {
    }
}
