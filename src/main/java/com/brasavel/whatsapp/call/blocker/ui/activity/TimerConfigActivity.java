/*
 * Edits the call-blocking schedule: an on/off switch, start and end times and seven day toggles.
 * onCreate loads Settings2, applies the theme, fills the views from the stored values and wires
 * one listener per control. The selected state of each day view is the working copy. onDestroy
 * rebuilds the day list from those views and saves the settings. Non-premium users see a premium
 * prompt, an interstitial and an adaptive banner, and a back press with the switch on shows
 * PremiumDialog instead of leaving.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.ads.AdView;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.model.MyDay;

import androidx.appcompat.app.AppCompatActivity;

import listeners.DayToggleClickListener;
import listeners.DayToggleClickListener2;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ActivityClickListener;
import app.ui.listeners.ToggleClickListener;
import app.ui.listeners.ModeClickListener;
import app.ui.listeners.NavClickListener;
import listeners.TimeStartPicker;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.TimerVisibilityListener;
import app.ui.listeners.AdHideCallback;

import app.dialog.PremiumDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;

import util.AdConsentHelper;
import util.HtmlFormatter;

import data.Settings2;
import data.SettingsStore;

public class TimerConfigActivity extends AppCompatActivity {

    public static final int defaultCode = 0;

    /**
     * Its checked state decides timerEnabled when the screen is destroyed.
     */
    public SwitchCompat serviceSwitch;

    /**
     * Covers the schedule controls while the switch is off.
     */
    public View disabledArea;
    public View premiumView;
    public AdView adView;
    public TextView timeStartView;
    public TextView timeEndView;

    public TextView monView;
    public TextView tueView;
    public TextView wedView;
    public TextView thuView;
    public TextView friView;
    public TextView satView;
    public TextView sunView;

    /**
     * Loaded once in onCreate, then changed and saved in onDestroy.
     */
    public Settings2 settings;

    @Override
    public void onBackPressed() {
        // A non-premium user with the switch on gets the premium dialog, and this back press is
        // consumed. DialogDismissListener receives this activity and code 0.
        if (!settings.premium && serviceSwitch.isChecked()) {
            Dialog dialog = new PremiumDialog(TimerConfigActivity.this);
            dialog.setOnDismissListener(new DialogDismissListener(TimerConfigActivity.this, 0));
            dialog.show();
            return;
        }
        // Otherwise the dispatcher performs the default back handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Flips the selected state, which is what onDestroy reads to build the day list.
     */
    public static void toggleSelected(TimerConfigActivity activity, View v) {
        v.setSelected(!v.isSelected());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = SettingsStore.getInstance(this.getApplicationContext()).load();
        // The theme is set before setContentView so the inflated views use it.
        if (settings.darkTheme)
            setTheme(R.style.Dark);
        else
            setTheme(R.style.Light);
        setContentView(R.layout.activity_timer_config);


        premiumView = findViewById(R.id.get_premium);
        disabledArea = findViewById(R.id.disabled_area);
        timeStartView = findViewById(R.id.time_start);
        timeEndView = findViewById(R.id.time_end);
        serviceSwitch = findViewById(R.id.service_activator);
        serviceSwitch.setChecked(settings.timerEnabled);
        // Hidden when the timer is on, shown as a cover when it is off.
        if (serviceSwitch.isChecked())
            disabledArea.setVisibility(View.GONE);
        else
            disabledArea.setVisibility(View.VISIBLE);

        monView = findViewById(R.id.mon);
        tueView = findViewById(R.id.tue);
        wedView = findViewById(R.id.wed);
        thuView = findViewById(R.id.thu);
        friView = findViewById(R.id.fri);
        satView = findViewById(R.id.sat);
        sunView = findViewById(R.id.sun);

        // Hour and minute each pass through HtmlFormatter.twoDigits and are joined with ":".
        timeStartView.setText(HtmlFormatter.twoDigits(settings.getTimeStart().hour) + ":" +
                HtmlFormatter.twoDigits(settings.getTimeStart().minute));

        timeEndView.setText(HtmlFormatter.twoDigits(settings.getTimeEnd().hour) + ":" +
                HtmlFormatter.twoDigits(settings.getTimeEnd().minute));

        if (!settings.premium) {
            premiumView.setVisibility(View.VISIBLE);
            premiumView.setOnClickListener(new ActionClickListener(this, 1));
        } else {
            premiumView.setVisibility(View.GONE);
        }

        findViewById(R.id.time_start_c).setOnClickListener(new TimeStartPicker(this, 2));
        findViewById(R.id.time_end_c).setOnClickListener(new NavClickListener(this, 2));

        // Thursday and Friday toggle themselves directly. The other days go through separate
        // listener classes given this activity and a code.
        monView.setOnClickListener(new ActivityClickListener(this, 2));
        tueView.setOnClickListener(new DayToggleClickListener(this, 1));
        wedView.setOnClickListener(new ToggleClickListener(this, 2));
        thuView.setOnClickListener(v -> toggleSelected(TimerConfigActivity.this, v));
        friView.setOnClickListener(v -> toggleSelected(TimerConfigActivity.this, v));
        satView.setOnClickListener(new DayToggleClickListener2(this, 1));
        sunView.setOnClickListener(new ModeClickListener(this, 2));

        // Preselects the stored days. A repeated day just sets true again, and days not in the
        // list stay unselected.
        for (MyDay d : settings.getTimerDays()) {
            if(d.equals(MyDay.MON))
                monView.setSelected(true);
            else if(d.equals(MyDay.TUE))
                tueView.setSelected(true);
            else if(d.equals(MyDay.WED))
                wedView.setSelected(true);
            else if(d.equals(MyDay.THU))
                thuView.setSelected(true);
            else if(d.equals(MyDay.FRI))
                friView.setSelected(true);
            else if(d.equals(MyDay.SAT))
                satView.setSelected(true);
            else if(d.equals(MyDay.SUN))
                sunView.setSelected(true);
        }

        findViewById(R.id.back).setOnClickListener(new ActionClickListener2(this, 0));
        // Assigning even a null listener makes the view clickable. While visible, it absorbs taps
        // meant for the controls beneath it.
        disabledArea.setOnClickListener(null);

        serviceSwitch.setOnCheckedChangeListener(new TimerVisibilityListener(this));

        if (!settings.premium) {
            AdConsentHelper.handleInterstitial(this);
            ViewGroup adContainerView = findViewById(R.id.adContainerView);

            // Built with the application context and added to the container before it is sized and
            // loaded.
            adView = new AdView(this.getApplicationContext());
            adView.setAdUnitId(getString(R.string.BAN_2));
            adContainerView.addView(adView);
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            float adWidthPixels = outMetrics.widthPixels;

            // Converts the screen width from pixels to dp, e.g. 1080 px at density 2.625 gives 411
            // dp. The adaptive banner size is derived from that.
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            findViewById(R.id.adHolder).setVisibility(View.VISIBLE);
            adView.setAdListener(new AdHideCallback(TimerConfigActivity.this));
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onDestroy() {
        // The timer stays enabled only for premium users with the switch checked. For non-premium
        // users it is always saved as false.
        settings.timerEnabled = settings.premium ? serviceSwitch.isChecked() : false;

        // Rebuilds the days in fixed Monday-to-Sunday order from the views. The list is empty if
        // none are selected.
        ArrayList<MyDay> array = new ArrayList<>();
        if (monView.isSelected())
            array.add(MyDay.MON);
        if (tueView.isSelected())
            array.add(MyDay.TUE);
        if (wedView.isSelected())
            array.add(MyDay.WED);
        if (thuView.isSelected())
            array.add(MyDay.THU);
        if (friView.isSelected())
            array.add(MyDay.FRI);
        if (satView.isSelected())
            array.add(MyDay.SAT);
        if (sunView.isSelected())
            array.add(MyDay.SUN);

        settings.timerDays = array;

        // Saves before the banner is destroyed and the activity is torn down.
        SettingsStore.getInstance(this.getApplicationContext()).save(settings);

        // adView stays null for premium users, since no banner is created.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }
}
