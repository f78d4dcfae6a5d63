/*
 * Shows the application information screen. It applies the stored theme, fills in the version text
 * and passes clicks on the licences entry to InfoClickListener. Opening and closing use paired
 * slide animations set through overridePendingTransition.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.brasavel.whatsapp.call.blocker.R;

import data.Settings2;
import data.SettingsStore;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.InfoClickListener;

/**
 * The application information.
 *
 */
public class InfoActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Inherited back-press dispatch of the base activity
        getOnBackPressedDispatcher().onBackPressed();
        // The reverse transition is set after the back dispatch, so the closing animation pairs
        // with the one set in onCreate.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        Settings2 settings = SettingsStore.getInstance(this.getApplicationContext()).load();
        this.setTheme(settings.darkTheme ? R.style.Dark : R.style.Light);
        this.setContentView(R.layout.activity_info);

        ((TextView) findViewById(R.id.version)).setText("1.2.B");

        // Called after setContentView to set the animation for this screen's opening transition.
        overridePendingTransition(R.anim.enter_h, R.anim.exit_h);

        findViewById(R.id.licences).setOnClickListener(new InfoClickListener(this, 0));
    }

}
