// Stand-in for the ads SDK's shrunk flag table: c loads it for a context, n3 = whether SDK initialization is available.
package i5;

import android.content.Context;

public class zr {
    public static final sr<Boolean> n3 = new sr<>(Boolean.TRUE);

    // The flags are fixed here; there is nothing to load.
    public static void c(Context context) {
    }
}
