package unnamed;

/**
 * A tab with a banner that loads once consent is known.
 */
public interface AdLoader {
    void loadAd();
}
