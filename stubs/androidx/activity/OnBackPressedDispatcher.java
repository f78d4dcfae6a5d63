// Stand-in for androidx.activity.OnBackPressedDispatcher: onBackPressed() runs the activity's default back handling.
package androidx.activity;

public final class OnBackPressedDispatcher {
    public final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void onBackPressed() {
        fallback.run();
    }
}
