/*
 * Forwards ad lifecycle callbacks to a replaceable primary listener, and forwards load success and
 * load failure to a secondary listener as well. Every method is synchronized on the instance, so
 * setting either listener and forwarding a callback never interleave. A callback that arrives
 * while the matching listener is null is dropped, not queued. Either listener may be set at any
 * time and any number of times, and each callback goes to whatever is set at that moment.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzasq;

import javax.annotation.concurrent.GuardedBy;

public final class DelegatingAdListener extends AdEventListenerStub implements SecondaryListenerHost {
    /**
     * Primary target for every callback; null until setListener is called, and it may be set back
     * to null.
     */
    @GuardedBy("this")
    public AdEventListener listener;
    /**
     * Receives only onAdLoaded and onAdFailedToLoad, and only after the primary listener has been
     * called.
     */
    @GuardedBy("this")
    public SecondaryAdListener secondaryListener;

    /**
     * Replaces the primary target; passing null stops forwarding to it.
     */
    public final synchronized void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final synchronized void onAdImpression() throws RemoteException {
        // The null check and the call run under the same lock, so a concurrent setListener(null)
        // cannot clear the field between them. The listener runs while this object's monitor is
        // held, so other threads calling into this object wait until it returns.
        if (this.listener != null) {
            this.listener.onAdImpression();
        }
    }

    @Override
    public final synchronized void onAdFailedToShow(int i) throws RemoteException {
        // The failure code is passed through unchanged.
        if (this.listener != null) {
            this.listener.onAdFailedToShow(i);
        }
    }

    @Override
    public final synchronized void onVideoPause() throws RemoteException {
        if (this.listener != null) {
            this.listener.onVideoPause();
        }
    }

    @Override
    public final synchronized void onAdClicked() throws RemoteException {
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
    }

    @Override
    public final synchronized void onVideoStart() throws RemoteException {
        if (this.listener != null) {
            this.listener.onVideoStart();
        }
    }

    @Override
    public final synchronized void onExtrasReceived(Bundle bundle) throws RemoteException {
        if (this.listener != null) {
            this.listener.onExtrasReceived(bundle);
        }
    }

    @Override
    public final synchronized void onAdLoaded() throws RemoteException {
        // The primary listener is called first; if it throws RemoteException, the exception
        // propagates and the secondary listener is not notified.
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        if (this.secondaryListener != null) {
            this.secondaryListener.onAdLoaded();
        }
    }

    @Override
    public final synchronized void onAdClosed() throws RemoteException {
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
    }

    @Override
    public final synchronized void onAdOpened() throws RemoteException {
        if (this.listener != null) {
            this.listener.onAdOpened();
        }
    }

    @Override
    public final synchronized void onVideoEnd() throws RemoteException {
        if (this.listener != null) {
            this.listener.onVideoEnd();
        }
    }

    @Override
    public final synchronized void onAdExpanded() throws RemoteException {
        if (this.listener != null) {
            this.listener.onAdExpanded();
        }
    }

    @Override
    public final synchronized void onRewardReceived(zzasq parcel) throws RemoteException {
        if (this.listener != null) {
            this.listener.onRewardReceived(parcel);
        }
    }

    @Override
    public final synchronized void onAppEvent(String str, String str2) throws RemoteException {
        if (this.listener != null) {
            this.listener.onAppEvent(str, str2);
        }
    }

    @Override
    public final synchronized void onVideoPlay() throws RemoteException {
        if (this.listener != null) {
            this.listener.onVideoPlay();
        }
    }

    @Override
    public final synchronized void onAdFailedToLoad(int i) throws RemoteException {
        // Same order as onAdLoaded: primary, then secondary, with the same code; a RemoteException
        // from the primary skips the secondary.
        if (this.listener != null) {
            this.listener.onAdFailedToLoad(i);
        }
        if (this.secondaryListener != null) {
            this.secondaryListener.onAdFailedToLoad(i);
        }
    }

    @Override
    public final synchronized void onAdLeftApplication() throws RemoteException {
        if (this.listener != null) {
            this.listener.onAdLeftApplication();
        }
    }

    @Override
    public final synchronized void setAdapterCallback(AdapterCallback callback) throws RemoteException {
        // The adapter callback reaches only the primary listener; with none set it is discarded
        // and not kept for a later listener.
        if (this.listener != null) {
            this.listener.setAdapterCallback(callback);
        }
    }

    @Override
    public final synchronized void onCustomClick(CustomTemplateAd ad, String str) throws RemoteException {
        if (this.listener != null) {
            this.listener.onCustomClick(ad, str);
        }
    }

    @Override
    public final synchronized void onCustomEvent(String str) throws RemoteException {
        if (this.listener != null) {
            this.listener.onCustomEvent(str);
        }
    }

    @Override
    public final synchronized void onRewarded(RewardInfo reward) throws RemoteException {
        if (this.listener != null) {
            this.listener.onRewarded(reward);
        }
    }

    /**
     * Part of SecondaryListenerHost; the secondary listener replaced here sees only load outcomes.
     */
    @Override
    public final synchronized void setSecondaryListener(SecondaryAdListener secondaryListener) {
        this.secondaryListener = secondaryListener;
    }
}
