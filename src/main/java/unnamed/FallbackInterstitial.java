package unnamed;

import android.content.Context;

/**
 * Starts loading the Google interstitial that stands in when the Facebook one fails.
 */
public class FallbackInterstitial {

    public static GoogleInterstitial load(Context context, AdListener listener) {
        GoogleInterstitial ad = new GoogleInterstitial(context);
        ad.setAdListener(listener);
        ad.loadAd(new AdRequestData.Builder().build());
        return ad;
    }
}
