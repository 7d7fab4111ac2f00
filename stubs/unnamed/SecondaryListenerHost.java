// Stand-in for the ad SDK's interface of a listener that takes a secondary listener.
package unnamed;

public interface SecondaryListenerHost {
    void setSecondaryListener(SecondaryAdListener secondaryListener);
}
