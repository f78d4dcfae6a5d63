// Stand-in for Material's NavigationView: the app:headerLayout header above one clickable row per app:menu item.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends LinearLayout {
    public final List<View> headers = new ArrayList<>();
    public final List<TextView> rows = new ArrayList<>();
    public Menu menu;
    public OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new PopupMenu(context, this).getMenu();
        int header = resourceOf(attrs, "headerLayout");
        if (header != 0) {
            View view = LayoutInflater.from(context).inflate(header, this, false);
            headers.add(view);
            addView(view);
        }
        int menuRes = resourceOf(attrs, "menu");
        if (menuRes != 0) new MenuInflater(context).inflate(menuRes, menu);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        // Only top-level items get rows; Material also lists submenu items and highlights the
        // checked one.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablePadding(pad);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            // The return value is ignored; in Material, true marks the item selected.
            row.setOnClickListener(v -> {
                if (listener != null) listener.onNavigationItemSelected(item);
            });
            rows.add(row);
            addView(row);
        }
    }

    // The app attribute (declared in res/values/attrs.xml) is looked up by name.
    public int resourceOf(AttributeSet attrs, String name) {
        int attr = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attrs == null || attr == 0) return 0;
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] {attr});
        int id = a.getResourceId(0, 0);
        a.recycle();
        return id;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    // null shows the icons in their own colours.
    public void setItemIconTintList(ColorStateList tint) {
        // Icons start untinted here; Material tints them from the theme by default.
        for (TextView row : rows) {
            Drawable icon = row.getCompoundDrawablesRelative()[0];
            if (icon != null) icon.mutate().setTintList(tint);
        }
    }

    /**
     * Throws past the last header, where Material returns null.
     */
    public View getHeaderView(int index) {
        return headers.get(index);
    }
}
