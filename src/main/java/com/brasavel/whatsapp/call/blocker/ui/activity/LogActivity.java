/*
 * Lists the stored call logs in a vertical RecyclerView. onCreate loads the settings and applies
 * the theme. It fills the logs list from LogRepository and notifies the adapter. When there are no
 * logs it shows an empty panel and hides the delete control. For non-premium users it also calls
 * the interstitial helper and builds an anchored adaptive banner sized to the screen width in dp,
 * with AdHideListener attached. onBackPressed repeats the premium check and plays the reverse
 * slide animation.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.model.Log;

import androidx.appcompat.app.AppCompatActivity;

import data.LogRepository;
import data.Settings2;
import data.SettingsStore;

import adapter.LogAdapter;

import util.AdConsentHelper;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.AdHideListener;
import app.ui.listeners.LogBackClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Show the logs.
 */
public class LogActivity extends AppCompatActivity {

    public RecyclerView logList;
    public View deleteButton;
    public View emptyPanel;
    public Settings2 settings;
    /**
     * The adapter holds this same list instance. Change this list and then notify the adapter;
     * replacing the list would leave the adapter with the old one.
     */
    public List<Log> logs;
    public AdView adView;
    public LogAdapter logAdapter;

    @Override
    public void onBackPressed() {
        if (!settings.premium) {
            AdConsentHelper.handleInterstitial(this);
        }
        // Inherited back-press dispatch of the base activity
        getOnBackPressedDispatcher().onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        settings = SettingsStore.getInstance(this.getApplicationContext()).load();
        this.setTheme(settings.darkTheme ? R.style.Dark : R.style.Light);

        this.setContentView(R.layout.activity_log);

        overridePendingTransition(R.anim.enter_h, R.anim.exit_h);

        logList = (findViewById(R.id.rv));
        deleteButton = findViewById(R.id.delete);
        emptyPanel = findViewById(R.id.empty_pan);
        logs = new ArrayList<>();

        findViewById(R.id.back).setOnClickListener(new LogBackClickListener(this));

        logAdapter = new LogAdapter(LogActivity.this, logs);
        // The 1 is the vertical orientation constant, and false keeps items in normal,
        // non-reversed order.
        logList.setLayoutManager(new LinearLayoutManager(LogActivity.this, 1, false));
        logList.setAdapter(logAdapter);

        // The list is filled after the adapter is attached, which is why the notify call below is
        // needed.
        logs.addAll(LogRepository.getInstance(getApplicationContext()).getCallLogs());
        // Notify the adapter's observers that the data set changed
        logAdapter.notifyDataSetChanged();

        if (logs.isEmpty()) {
            emptyPanel.setVisibility(View.VISIBLE);
            // With no logs there is nothing to delete. Otherwise the button stays visible, and it
            // gets its listener in both cases.
            deleteButton.setVisibility(View.GONE);
        } else {
            emptyPanel.setVisibility(View.GONE);
        }

        deleteButton.setOnClickListener(new ActionClickListener(this, 0));

        if (!settings.premium) {
            AdConsentHelper.handleInterstitial(this);
            ViewGroup adContainerView = findViewById(R.id.adContainerView);
            adView = new AdView(this.getApplicationContext());
            adView.setAdUnitId(getString(R.string.BAN_2));
            adContainerView.addView(adView);

            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            AdSize adSize = getAdSize();

            // The banner size is set before loadAd is called.
            adView.setAdSize(adSize);

            findViewById(R.id.adHolder).setVisibility(View.VISIBLE);

            adView.setAdListener(new AdHideListener(this));

            adView.loadAd(adRequest);
        }
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to dp. For example, 1080 px at density 2.75 gives
        // 392.7, which the int cast truncates to 392 dp; the adaptive banner is sized for that
        // width.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
