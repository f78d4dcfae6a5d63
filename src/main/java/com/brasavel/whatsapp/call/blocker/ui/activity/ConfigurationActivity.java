/*
 * Settings screen that applies the stored theme, marks the chosen theme, sets the call-type radio
 * from the stored value, and wires each row to a listener class. Free users are limited to all
 * calls: the voice and video radios are disabled, and any other stored call type is reset to "AL"
 * and saved. On back, a theme that differs from the one captured at first open restarts
 * MainActivity as a fresh task. Otherwise back proceeds normally, after an interstitial for free
 * users.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.brasavel.whatsapp.call.blocker.R;

import androidx.appcompat.app.AppCompatActivity;

import util.AdConsentHelper;

import app.ui.listeners.AddChoiceClickListener;
import app.ui.listeners.BlacklistOpenListener;
import app.ui.listeners.ConfigModeClickListener;
import app.ui.listeners.ConfigNavClickListener;
import app.ui.listeners.ConfigPremiumClickListener;
import app.ui.listeners.ConfigRadioListener;
import app.ui.listeners.ConfigTabClickListener;
import app.ui.listeners.ConfigTimerClickListener;
import app.ui.listeners.GraceClickListener;
import app.ui.listeners.ModeClickListener;
import app.ui.listeners.ModeClickListener2;

import data.Settings2;
import data.SettingsStore;

public class ConfigurationActivity extends AppCompatActivity {

    public View lightThemeOption;
    public View lightThemeCheck;
    public View darkThemeOption;
    public View darkThemeCheck;

    // theme at the moment the screen was opened, to detect a change on exit
    public static boolean initialDarkTheme;

    public RadioGroup radioGroup;
    public RadioButton allCallsRadio;
    public RadioButton voiceCallsRadio;
    public RadioButton videoCallsRadio;

    public Settings2 settings;
    public View  batteryOptimizationPanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This object is read again in onBackPressed, where settings.darkTheme is compared with
        // initialDarkTheme.
        settings = SettingsStore.getInstance(getApplicationContext()).load();
        boolean darkTheme = settings.darkTheme;
        setTheme(darkTheme ? R.style.Dark : R.style.Light);
        setContentView(R.layout.activity_configuration);

        lightThemeOption = findViewById(R.id.theme_light);
        lightThemeCheck = findViewById(R.id.theme_light_check);
        darkThemeOption = findViewById(R.id.theme_dark);
        darkThemeCheck = findViewById(R.id.theme_dark_check);
        batteryOptimizationPanel = findViewById(R.id.bo_pan);

        radioGroup = findViewById(R.id.radio);
        allCallsRadio = findViewById(R.id.t_all);
        voiceCallsRadio = findViewById(R.id.t_voice_calls);
        videoCallsRadio = findViewById(R.id.t_video_calls);

        Toolbar toolbar =  findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ModeClickListener(this,0));
        toolbar.setNavigationIcon(settings.darkTheme ? R.drawable.ic_baseline_arrow_white : R.drawable.ic_baseline_arrow_black);

        // Because initialDarkTheme is static and is captured only without a true "REFRESH" extra,
        // a relaunch with REFRESH keeps the first value. A theme switched and switched back
        // therefore compares equal on exit.
        if(!getIntent().getBooleanExtra("REFRESH",false)){
            initialDarkTheme = settings.darkTheme;
        }

        // Only the dark case changes visibility; for the light theme, the check marks keep their
        // state from the layout.
        if (darkTheme) {
            lightThemeCheck.setVisibility(View.GONE);
            darkThemeCheck.setVisibility(View.VISIBLE);
        }

        if (settings.premium) {
            // "VO" selects voice, "VI" selects video, and any other stored value selects all
            // calls.
            if (settings.getCallType().equals("VO"))
                voiceCallsRadio.setChecked(true);
            else if (settings.getCallType().equals("VI"))
                videoCallsRadio.setChecked(true);
            else
                allCallsRadio.setChecked(true);
        } else {
            allCallsRadio.setChecked(true);
            // The value is written only when it differs from "AL", so an already reset setting is
            // not saved again on every open.
            if (!settings.getCallType().equals("AL")) {
                settings.callType = "AL";
                SettingsStore.getInstance(getApplicationContext()).save(settings);
            }
        }

        lightThemeOption.setOnClickListener(new ConfigModeClickListener(this,0));
        darkThemeOption.setOnClickListener(new ConfigTabClickListener(this,0));

        radioGroup.setOnCheckedChangeListener(new ConfigRadioListener(this));

        findViewById(R.id.blacklist).setOnClickListener(new BlacklistOpenListener(this));
        findViewById(R.id.whitelist).setOnClickListener(new ConfigNavClickListener(this,0));
        findViewById(R.id.shedule).setOnClickListener(new ConfigTimerClickListener(this));
        findViewById(R.id.grace).setOnClickListener(new GraceClickListener(this,0));

        // For free users, the two restricted radios are disabled, the premium rows are wired, and
        // an interstitial is requested as the screen opens.
        if (!settings.premium) {
            videoCallsRadio.setEnabled(false);
            voiceCallsRadio.setEnabled(false);
            findViewById(R.id.get_premium).setOnClickListener(new AddChoiceClickListener(this,0));
            findViewById(R.id.r).setOnClickListener(new ConfigPremiumClickListener(this));

            AdConsentHelper.handleInterstitial(ConfigurationActivity.this);
        } else {
            findViewById(R.id.premium_badge).setVisibility(View.GONE);
        }

        // battery optimization panel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // isIgnoringBatteryOptimizations exists from API 23, hence the guard. The panel is
            // shown and made clickable only while the app is still subject to optimization.
            boolean ignoringOptim = pm.isIgnoringBatteryOptimizations(packageName);
            if (!ignoringOptim) {
                // not ignoring

                batteryOptimizationPanel.setVisibility(View.VISIBLE);
                batteryOptimizationPanel.setOnClickListener(new ModeClickListener2(this,0));

            }
        }
    }

    @Override
    public void onBackPressed() {
        // A theme change starts MainActivity with no transition animation and finishes the whole
        // task, so no screen themed before the change remains; the interstitial is skipped on this
        // path.
        if (initialDarkTheme != settings.darkTheme) {
            Intent intent = new Intent(ConfigurationActivity.this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finishAffinity();
            return;
        }
        if(!settings.premium){
            AdConsentHelper.handleInterstitial(ConfigurationActivity.this);
        }
        getOnBackPressedDispatcher().onBackPressed();
    }


}
