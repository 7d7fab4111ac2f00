// Stand-in for the ad SDK's ad event listener interface; no ad network here.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzasq;

public interface AdEventListener {
    void onAdImpression() throws RemoteException;

    void onAdFailedToShow(int i) throws RemoteException;

    void onVideoPause() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onVideoStart() throws RemoteException;

    void onExtrasReceived(Bundle bundle) throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onVideoEnd() throws RemoteException;

    void onAdExpanded() throws RemoteException;

    void onRewardReceived(zzasq parcel) throws RemoteException;

    void onAppEvent(String str, String str2) throws RemoteException;

    void onVideoPlay() throws RemoteException;

    void onAdFailedToLoad(int i) throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void setAdapterCallback(AdapterCallback callback) throws RemoteException;

    void onCustomClick(CustomTemplateAd ad, String str) throws RemoteException;

    void onCustomEvent(String str) throws RemoteException;

    void onRewarded(RewardInfo reward) throws RemoteException;
}
