// Stand-in for the ad SDK's renderer that turns one ad config into an ad.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AdRenderer<AdT> {
    boolean canRender(AdResponse response, AdConfig config);

    ListenableFuture<AdT> render(AdResponse response, AdConfig config);
}
