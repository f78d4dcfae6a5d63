// Stand-in for androidx ContextCompat (obfuscated b0.a_2): b(context, id) reads a colour resource.
package b0;

import android.content.Context;
import android.os.Build;

public class a_2 {
    @SuppressWarnings("deprecation")
    public static int b(Context context, int id) {
        return Build.VERSION.SDK_INT >= 23 ? context.getColor(id) : context.getResources().getColor(id);
    }
}
