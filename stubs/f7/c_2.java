// Stand-in for FirebaseApp under its shrunk name: a = the application context; a() checks the app is usable, which it always is here.
package f7;

import android.content.Context;

public class c_2 {
    public final Context a;

    public c_2(Context context) {
        a = context;
    }

    public void a() {
    }
}
