/*
 * Lets the user pick the light or dark theme on a full-bleed screen. onCreate loads the settings,
 * caches the option, check and reveal views, and lets the window draw past the screen limits. It
 * then gives the light option, the dark option and the start button their own listener classes,
 * all built from this activity and the same Settings2 object. applyTextColors recolors the title
 * and subtitle to match a chosen theme.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brasavel.whatsapp.call.blocker.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.ui.listeners.ThemeConfirmClickListener;
import app.ui.listeners.ThemeRevealClickListener;
import app.ui.listeners.ThemeHideClickListener;

import data.Settings2;
import data.SettingsStore;

public class ThemeConfigActivity extends AppCompatActivity {

    public static final int defaultCode = 0;

    public View rootView;
    public View themeLight;
    public View themeLightCheck;
    public View themeDark;
    public View themeDarkCheck;
    public View revealDark;
    public View revealLight;

    public ThemeConfigActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        // The one loaded object is passed to all three listeners, so a change made through one is
        // seen by the others.
        Settings2 settings = SettingsStore.getInstance(this.getApplicationContext()).load();

        rootView = findViewById(R.id.root);
        revealDark = findViewById(R.id.reveal_dark);
        revealLight = findViewById(R.id.reveal_light);
        themeLight = findViewById(R.id.theme_light);
        themeLightCheck = findViewById(R.id.theme_light_check);
        themeDark = findViewById(R.id.theme_dark);
        themeDarkCheck = findViewById(R.id.theme_dark_check);

        final Window window = getWindow();
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges, under the system
        // bars.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        themeLight.setOnClickListener(new ThemeRevealClickListener(this, settings));
        themeDark.setOnClickListener(new ThemeHideClickListener(this, settings));

        final View resumeBtn = findViewById(R.id.start_btn);
        resumeBtn.setOnClickListener(new ThemeConfirmClickListener(this, settings));
    }

    /**
     * Looks the two text views up on each call. Dark makes both white. Light makes the title black
     * and the subtitle gray.
     */
    public final void applyTextColors(boolean isDark) {
        TextView title, subTitle;
        title = findViewById(R.id.title);
        subTitle = findViewById(R.id.subTitle);

        if (isDark) {
            title.setTextColor(ContextCompat.getColor(this, R.color.white));
            subTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            title.setTextColor(ContextCompat.getColor(this, R.color.black));
            subTitle.setTextColor(ContextCompat.getColor(this, R.color.ic_gray));
        }
    }
}
