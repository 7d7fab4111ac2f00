// Stand-in for the ad SDK's secondary listener, told only load outcomes.
package unnamed;

import android.os.RemoteException;

public interface SecondaryAdListener {
    void onAdLoaded() throws RemoteException;

    void onAdFailedToLoad(int i) throws RemoteException;
}
