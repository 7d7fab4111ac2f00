// Stand-in for the ad SDK's fallback that renders one ad config after the stage before failed.
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public class RenderConfigFallback<AdT> implements AsyncFunction<Throwable, AdT> {
    public final RenderConfigLoader<AdT> loader;
    public final AdConfig config;
    public final AdRenderer<AdT> renderer;
    public final AdResponse response;

    public RenderConfigFallback(RenderConfigLoader<AdT> loader, AdConfig config, AdRenderer<AdT> renderer, AdResponse response) {
        this.loader = loader;
        this.config = config;
        this.renderer = renderer;
        this.response = response;
    }

    @Override
    public ListenableFuture<AdT> apply(Throwable previousError) {
        return this.renderer.render(this.response, this.config);
    }
}
