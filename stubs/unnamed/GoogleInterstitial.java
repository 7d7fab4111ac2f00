// Stand-in for the Google ads interstitial: loads answer "no fill", and show() of an ad that never
// loaded does nothing.
package unnamed;

import android.content.Context;

public class GoogleInterstitial {
    public final Context context;
    public AdListener listener;

    public GoogleInterstitial(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestData request) {
        NoFill.answer(this.listener);
    }

    public void show() {
    }
}
