// Stand-in for androidx.appcompat.view.ContextThemeWrapper: a framework ContextThemeWrapper that tells its theme id.
package androidx.appcompat.view;

import android.content.Context;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    private final int themeResId;

    public ContextThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }

    public int getThemeResId() {
        return themeResId;
    }
}
