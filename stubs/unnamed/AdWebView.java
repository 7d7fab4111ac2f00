// Stand-in for the ad SDK's ad web view; no ad network here.
package unnamed;

public interface AdWebView {
    // The client that handles this view's GMSG URLs, or null.
    AdWebViewClient getAdWebViewClient();
}
