// Stand-in for the Google ads task that makes a native ad loader's builder.
package unnamed;

import android.content.Context;

public class AdLoaderBuilderTask {
    public final AdClientFactory factory;
    public final String adUnitId;
    public final AdapterCreator adapterCreator;

    public AdLoaderBuilderTask(AdClientFactory factory, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.factory = factory;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public NativeLoaderBuilder run(Context context, boolean remote) {
        return new NativeLoaderBuilder(this.adUnitId);
    }
}
