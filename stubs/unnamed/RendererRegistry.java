// Stand-in for the ad SDK's lookup of a renderer by ad type and adapter name.
package unnamed;

public interface RendererRegistry<AdT> {
    // The renderer for the adapter, or null if there is none.
    AdRenderer<AdT> findRenderer(int adType, String adapterName);
}
