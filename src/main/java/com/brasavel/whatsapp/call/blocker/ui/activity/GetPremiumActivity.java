/*
 * Inflates the premium offer layout and looks up its three option views, several text labels, a
 * view pager and the purchase button, then asks SettingsStore to load the settings. The activity
 * then finishes inside onCreate. Android then skips onStart and onResume and goes straight to
 * onDestroy, so the layout is never shown.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brasavel.whatsapp.call.blocker.R;

import androidx.appcompat.app.AppCompatActivity;

import data.SettingsStore;

public class GetPremiumActivity extends AppCompatActivity {

    public View optionOne;
    public View optionTwo;
    public View optionThree;
    public View purchaseButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_premium);

        optionOne = findViewById(R.id.option_1);
        optionTwo = findViewById(R.id.option_2);
        optionThree = findViewById(R.id.option_3);
        TextView month_h = findViewById(R.id.month_h);
        TextView month_b = findViewById(R.id.month_b);
        TextView year_h = findViewById(R.id.year_h);
        TextView year_h_origin = findViewById(R.id.year_h_origin);
        TextView year_b = findViewById(R.id.year_b);
        TextView one_h = findViewById(R.id.one_h);
        TextView save = findViewById(R.id.save);
        ViewPager viewPager = findViewById(R.id.view_pager);
        TextView bottom_text = findViewById(R.id.bottom_text);

        purchaseButton = findViewById(R.id.button);

        SettingsStore.getInstance(getApplicationContext()).load();

        // the screen closes right after its layout is loaded
        finish();
    }
}
