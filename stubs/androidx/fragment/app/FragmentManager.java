// Stand-in for androidx.fragment.app.FragmentManager: ties shown DialogFragments to their activity.
package androidx.fragment.app;

public class FragmentManager {
    public final FragmentActivity activity;

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }
}
