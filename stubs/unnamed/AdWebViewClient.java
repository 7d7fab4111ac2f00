// Stand-in for the ad SDK's web view client that handles GMSG URLs.
package unnamed;

import android.net.Uri;

public interface AdWebViewClient {
    void handleGmsg(Uri uri);
}
