// Stand-in for the ad SDK's GMSG handler; it holds the web view the messages go to.
package unnamed;

public class GmsgHandler {
    public AdWebViewHolder webViewHolder;
}
