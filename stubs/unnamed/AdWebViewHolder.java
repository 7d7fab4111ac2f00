// Stand-in for the ad SDK's holder of an ad web view.
package unnamed;

public class AdWebViewHolder {
    public AdWebView webView;
}
