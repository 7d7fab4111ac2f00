// Stand-in for Facebook Audience Network's interstitial listener: the two events that the stand-in sends.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onError(InterstitialAd ad, AdError error);

    void onAdLoaded(InterstitialAd ad);
}
