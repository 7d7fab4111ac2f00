/*
 * Runnable that parses a stored GMSG URL string into a Uri and hands it to the client of the
 * holder's web view when run.
 */
package unnamed;

import android.net.Uri;

public final class GmsgDispatchRunnable implements Runnable {
    public final GmsgHandler handler;
    public final String gmsgUrl;

    public GmsgDispatchRunnable(GmsgHandler handler, String gmsgUrl) {
        this.handler = handler;
        this.gmsgUrl = gmsgUrl;
    }

    @Override
    public final void run() {
        GmsgHandler handler = this.handler;
        String url = this.gmsgUrl;
        AdWebViewHolder holder = handler.webViewHolder;
        Uri uri = Uri.parse(url);
        AdWebViewClient client = holder.webView.getAdWebViewClient();
        // Without a client the message is dropped and only a warning is logged.
        if (client == null) {
            AdUtil.logWarning("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
        } else {
            client.handleGmsg(uri);
        }
    }
}
