// Stand-in for the Google ads native ad loader's builder: it keeps the listeners for the loader.
package unnamed;

import android.os.RemoteException;

public class NativeLoaderBuilder {
    public final String adUnitId;
    public NativeListenerBridge nativeListener;
    public AdListenerBridge adListener;

    public NativeLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addNativeListener(NativeListenerBridge listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void setAdListener(AdListenerBridge listener) throws RemoteException {
        this.adListener = listener;
    }

    public NativeLoaderBuilder build() throws RemoteException {
        return this;
    }
}
