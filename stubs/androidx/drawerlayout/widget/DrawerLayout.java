// Stand-in for androidx.drawerlayout.widget.DrawerLayout: a child with a start/end layout_gravity is a drawer, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    public final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Drawers are hidden with GONE here, while the real DrawerLayout slides them off-screen
        // and makes a closed drawer INVISIBLE.
        if (sideOf(child) != 0) child.setVisibility(GONE);
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // A missing drawer is ignored here, while the real openDrawer throws
        // IllegalArgumentException.
        if (drawer == null || drawer.getVisibility() == VISIBLE) return;
        // Opens at once with no animation, so no in-between offsets are reported.
        drawer.setVisibility(VISIBLE);
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerSlide(drawer, 1f);
            listener.onDrawerOpened(drawer);
            listener.onDrawerStateChanged(0);
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null || drawer.getVisibility() != VISIBLE) return;
        drawer.setVisibility(GONE);
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerSlide(drawer, 0f);
            listener.onDrawerClosed(drawer);
            listener.onDrawerStateChanged(0);
        }
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (sideOf(getChildAt(i)) == side) return getChildAt(i);
        }
        return null;
    }

    // Gravity.LEFT or RIGHT for a drawer child, 0 for content.
    public int sideOf(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) return 0;
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.LEFT || side == Gravity.RIGHT ? side : 0;
    }
}
