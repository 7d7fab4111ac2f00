// Stand-in for the Google ads bridge that hands a delivered native ad to the app's callback.
package unnamed;

public class NativeListenerBridge {
    public final NativeAdCallback callback;

    public NativeListenerBridge(NativeAdCallback callback) {
        this.callback = callback;
    }
}
