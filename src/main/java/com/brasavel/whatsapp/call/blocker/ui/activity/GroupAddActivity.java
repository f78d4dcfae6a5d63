/*
 * Provides the screen for entering a new group's name. onCreate loads the stored settings and
 * applies the dark or light theme before inflating the layout. It then gives the back,
 * premium-banner and next controls listener objects that receive this activity. onBackPressed
 * reads settings, so it relies on onCreate having loaded it first.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brasavel.whatsapp.call.blocker.R;

import androidx.appcompat.app.AppCompatActivity;

import data.Settings2;
import data.SettingsStore;

import app.ui.listeners.DismissClickListener;
import app.ui.listeners.GroupAddClickListener;
import app.ui.listeners.PremiumClickListener;

import util.AdConsentHelper;

/**
 * Create the new group.
 *
 */
public class GroupAddActivity extends AppCompatActivity {

    public EditText nameInput;
    public TextView nextButton;
    public View premiumBanner;
    public Settings2 settings;

    @Override
    public void onBackPressed() {
        // Only non-premium users go through the interstitial helper, and they do so before the
        // normal back dispatch runs.
        if (!settings.premium) {
            AdConsentHelper.handleInterstitial(this);
        }
        // Inherited back-press dispatch of the base activity
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        settings = SettingsStore.getInstance(this.getApplicationContext()).load();
        // setTheme runs before setContentView so the inflated views pick up the chosen style.
        setTheme(settings.darkTheme ? R.style.Dark : R.style.Light);
        setContentView(R.layout.activity_group_add);
        premiumBanner = findViewById(R.id.get_premium);
        nextButton = findViewById(R.id.next);
        nameInput = findViewById(R.id.name);
        findViewById(R.id.back).setOnClickListener(new DismissClickListener(this, 0));
        // Non-premium users see the banner and can tap it. For premium users it is set to GONE, so
        // it takes no space and gets no listener.
        if (!settings.premium) {
            premiumBanner.setVisibility(View.VISIBLE);
            premiumBanner.setOnClickListener(new PremiumClickListener(this, 0));
        } else {
            premiumBanner.setVisibility(View.GONE);
        }
        nextButton.setOnClickListener(new GroupAddClickListener(this, 0));
    }
}
