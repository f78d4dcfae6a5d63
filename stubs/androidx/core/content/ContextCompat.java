// Stand-in for androidx.core.content.ContextCompat: getColor(context, id) reads a colour resource.
package androidx.core.content;

import android.content.Context;
import android.os.Build;

public class ContextCompat {
    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int id) {
        return Build.VERSION.SDK_INT >= 23 ? context.getColor(id) : context.getResources().getColor(id);
    }
}
