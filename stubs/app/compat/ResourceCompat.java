// Stand-in for androidx ContextCompat.getColor under another name: hands on to b0.a_2.
package app.compat;

import android.content.Context;

public class ResourceCompat {
    public static int getColor(Context context, int id) {
        return b0.a_2.b(context, id);
    }
}
