/*
 * Edits the grace settings: an on/off switch, a count from 1 to 5 chosen through five option
 * views, and a duration with a unit. Changes build up in the loaded settings object while the
 * screen is open. onDestroy normalises the typed duration, decides graceEnabled, and saves once.
 * For premium users, a count, duration or unit that differs from the values captured at open
 * clears the stored recent logs; free users always end with grace disabled.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.brasavel.whatsapp.call.blocker.R;

import app.dialog.PremiumDialog;

import androidx.appcompat.app.AppCompatActivity;

import util.HtmlFormatter;

import app.ui.listeners.DismissListener;
import listeners.GetPremiumClickListener;
import app.ui.listeners.GraceClickListener2;
import app.ui.listeners.GraceUnitClickListener;
import app.ui.listeners.GraceVisibilityListener;
import listeners.RootClickListener;
import app.ui.listeners.SubmitActionListener;
import app.ui.listeners.ThemedDialogClickListener;

import data.LogRepository;
import data.Settings2;
import data.SettingsStore;

import java.util.ArrayList;

public class GraceActivity extends AppCompatActivity {

    public SwitchCompat serviceActivator;
    public EditText chronosInput;
    public View getPremiumButton;
    public View disabledArea;

    public TextView header;
    public View root;

    public View optionOne;
    public View optionTwo;
    public View optionThree;
    public View optionFour;
    public View optionFive;

    public Settings2 settings;

    // values at open time, compared on exit to detect a change
    public int initialOption;
    public int initialDuration;
    public String initialUnit;


    public static final int ZERO = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = SettingsStore.getInstance(getApplicationContext()).load();
        setTheme(settings.darkTheme ? R.style.Dark : R.style.Light);
        setContentView(R.layout.activity_grace);

        header = findViewById(R.id.header);
        chronosInput = findViewById(R.id.chronos);
        getPremiumButton = findViewById(R.id.get_premium);
        root = findViewById(R.id.root);
        optionOne = findViewById(R.id.x1);
        optionTwo = findViewById(R.id.x2);
        optionThree = findViewById(R.id.x3);
        optionFour = findViewById(R.id.x4);
        optionFive = findViewById(R.id.x5);

        // These are captured before any listener can change settings, so onDestroy compares
        // against the values as they were when the screen opened.
        initialOption = settings.getGraceCount();
        initialDuration = settings.getGraceDuration();
        initialUnit = settings.getGraceUnit();

        disabledArea = findViewById(R.id.disabled_area);
        serviceActivator = (SwitchCompat) findViewById(R.id.service_activator);
        serviceActivator.setChecked(settings.graceEnabled);


        chronosInput.setText(HtmlFormatter.twoDigits(settings.getGraceDuration()));

        updateHeader();

        // The overlay follows the switch: it is visible while grace is off.
        if (serviceActivator.isChecked()) disabledArea.setVisibility(View.GONE);
        else disabledArea.setVisibility(View.VISIBLE);

        findViewById(R.id.back).setOnClickListener(new ThemedDialogClickListener(this,ZERO));


        if (!settings.premium) {
            getPremiumButton.setVisibility(View.VISIBLE);
            getPremiumButton.setOnClickListener(new GetPremiumClickListener(this));
        } else
            getPremiumButton.setVisibility(View.GONE);

        TextView txtList = findViewById(R.id.picker);
        txtList.setText(settings.getGraceUnit());
        txtList.setOnClickListener(new GraceUnitClickListener(this,txtList));


        root.setOnClickListener(new RootClickListener(this));
        chronosInput.setOnEditorActionListener(new SubmitActionListener(this));


        // A null listener still marks the overlay clickable, so while shown it absorbs taps meant
        // for the controls beneath.
        disabledArea.setOnClickListener(null);
        serviceActivator.setOnCheckedChangeListener(new GraceVisibilityListener(this));

        // A stored count outside 1 to 5 leaves every option unselected.
        if (settings.getGraceCount() == 1) {
            optionOne.setSelected(true);
        } else if (settings.getGraceCount() == 2) {
            optionTwo.setSelected(true);
        } else if (settings.getGraceCount() == 3) {
            optionThree.setSelected(true);
        } else if (settings.getGraceCount() == 4) {
            optionFour.setSelected(true);
        } else if (settings.getGraceCount() == 5) {
            optionFive.setSelected(true);
        }


        // Options one and five call selectOption directly; options two to four use a listener
        // class.
        optionOne.setOnClickListener(v -> selectOption(GraceActivity.this,v));

        optionTwo.setOnClickListener(new GraceClickListener2(this,ZERO));
        optionThree.setOnClickListener(new GraceClickListener2(this,ZERO));
        optionFour.setOnClickListener(new GraceClickListener2(this,ZERO));

        optionFive.setOnClickListener(v -> selectOption(GraceActivity.this,v));
    }


    @Override
    public void onBackPressed() {
        // A free user leaving with the switch on sees PremiumDialog instead of going back; what
        // follows its dismissal is up to DismissListener.
        if(!settings.premium && serviceActivator.isChecked()){
            Dialog dialog = new PremiumDialog(this);
            dialog.setOnDismissListener(new DismissListener(this));
            dialog.show();
            return;
        }

        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onDestroy() {
        // onDestroy also runs on configuration changes such as rotation, so the duration is parsed
        // and settings are saved each time the activity is recreated.
        applyDuration();

        if(settings.premium) {
            // The switch state is kept only for premium users.
            settings.graceEnabled = serviceActivator.isChecked();

            // the grace rule changed: drop the stored records
            if (initialOption != settings.getGraceCount() ||
                    initialDuration != settings.getGraceDuration() ||
                    !initialUnit.equals(settings.getGraceUnit())) {

                // Only the final values are compared: changing the count from 3 to 2 clears the
                // logs, but trying 2 and then picking 3 again does not.
                LogRepository.getInstance(getApplicationContext()).saveRecentLogs(new ArrayList<>());
                Log.d("HHHHHH", "cleaning");

            }
        }else
            settings.graceEnabled = false;

        // Saving happens here, once, after graceEnabled has been settled for both premium and free
        // users.
        SettingsStore.getInstance(getApplicationContext()).save(settings);
        super.onDestroy();
    }

    /**
     * The header is built from the count, the duration passed through HtmlFormatter.twoDigits, and
     * a unit word. "M", "H" and "D" map to R.string.minutes_, hors_ and days_, while a null or
     * other unit gives an empty word after the space.
     */
    public final void updateHeader() {
        header.setText(getString(R.string.grace_feature_header, "" + settings.getGraceCount(), HtmlFormatter.twoDigits(settings.getGraceDuration()) + " " + (settings.getGraceUnit() == null ? "" : (settings.getGraceUnit().equals("M") ? getString(R.string.minutes_) : settings.getGraceUnit().equals("H") ? getString(R.string.hors_) : settings.getGraceUnit().equals("D") ? getString(R.string.days_) : ""))));
    }

    /**
     * Clears all five selections, then selects the clicked view, matched by identity, and sets
     * graceCount to its position from 1 to 5. A view that is none of the five leaves all of them
     * unselected and the count unchanged. Only the in-memory settings change; they are saved in
     * onDestroy.
     */
    public static void selectOption(GraceActivity activity,View v) {
            activity.optionOne.setSelected(false);
            activity.optionTwo.setSelected(false);
            activity.optionThree.setSelected(false);
            activity.optionFour.setSelected(false);
            activity.optionFive.setSelected(false);
            if (v == activity.optionOne) {
                activity.optionOne.setSelected(true);
                activity.settings.graceCount = 1;
            } else if (v == activity.optionTwo) {
                activity.optionTwo.setSelected(true);
                activity.settings.graceCount = 2;
            } else if (v == activity.optionThree) {
                activity.optionThree.setSelected(true);
                activity.settings.graceCount = 3;
            } else if (v == activity.optionFour) {
                activity.optionFour.setSelected(true);
                activity.settings.graceCount = 4;
            } else if (v == activity.optionFive) {
                activity.optionFive.setSelected(true);
                activity.settings.graceCount = 5;
            }

        activity.updateHeader();
    }

    /**
     * Empty input is treated as "01", and values of zero or below are raised to 1: "0" gives 1 and
     * " 12 " gives 12. Text that is not an integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    public final void applyDuration() {
        String value = chronosInput.getText().toString().trim();
        if (value.isEmpty()) value = "01";
        int newTime = Integer.parseInt(value);
        if (newTime <= 0) newTime = 1;
        value = HtmlFormatter.twoDigits(newTime);
        chronosInput.setText(value);
        chronosInput.clearFocus();
        // The normalised value is written back to the field before being stored, so the field and
        // settings agree when onDestroy saves.
        settings.graceDuration = newTime > 0 ? newTime : 3;
        updateHeader();
    }
}
