// Stand-in for the Google ads native ad loader: a load answers "no fill" to the builder's listener.
package unnamed;

import android.content.Context;

public class NativeLoader {
    public final Context context;
    public final NativeLoaderBuilder builder;

    public NativeLoader(Context context, NativeLoaderBuilder builder) {
        this.context = context;
        this.builder = builder;
    }

    public void load(AdRequestData request) {
        NoFill.answer(this.builder.adListener == null ? null : this.builder.adListener.listener);
    }
}
