/*
 * Mutable holder for a listener given at construction plus nine component slots, which start null
 * and are not filled anywhere in this class.
 */
package unnamed;

public class ComponentHolder {
    public PrimaryComponent primaryComponent;
    public SecondaryComponent secondaryComponent;
    public Listener listener;
    public ThirdComponent thirdComponent;
    public FourthComponent fourthComponent;
    public FifthComponent fifthComponent;
    public SixthComponent sixthComponent;
    public SeventhComponent seventhComponent;
    public EighthComponent eighthComponent;
    public NinthComponent ninthComponent;

    public ComponentHolder(Listener listener) {
        this.listener = listener;
    }

    /**
     * Marker interface with no methods; it only types the listener.
     */
    public interface Listener {

    }

}
