// Stand-in for the Google ads AdListener: the load events that the ad stand-ins send.
package unnamed;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
