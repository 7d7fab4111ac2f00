// Stand-in for the Google ads bridge that hands load events to the app's AdListener.
package unnamed;

public class AdListenerBridge {
    public final AdListener listener;

    public AdListenerBridge(AdListener listener) {
        this.listener = listener;
    }
}
