// Stand-in for AppCompat's AlertController: only the obfuscated parameter holder `b` that the code
// fills, which the real library does not have under that name.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    /**
     * A dialog's parameters: f the title, h the message, i and j one button's text and listener,
     * k and l the other's.
     */
    public static class b {
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
    }
}
