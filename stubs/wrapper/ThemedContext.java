// Stand-in for Material's themed context wrapper: a ContextThemeWrapper that remembers its theme id.
package wrapper;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ThemedContext extends ContextThemeWrapper {
    public final int themeResId;

    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
