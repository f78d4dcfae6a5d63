// Stand-in for the ads SDK's shrunk mediation initializer (b = the shared one); there are no adapters to start here.
package i5;

import android.content.Context;

public class e10 {
    public static e10 b;

    public void a(Context context, Object listener) {
    }
}
