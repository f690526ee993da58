// Stand-in for lib.toast.util.ToastHelper (an unidentified library, not served by Maven): shows a
// short Toast.
package lib.toast.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
