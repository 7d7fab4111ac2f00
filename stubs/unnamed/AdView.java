// Stand-in for the Google ads banner view: an empty view whose loads answer "no fill".
package unnamed;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestData request) {
        NoFill.answer(this.listener);
    }
}
