/*
 * Shows and edits the stored blacklist: entries come from LogRepository into a list handed to
 * BlacklistAdapter, and new entries arrive from result-returning screens, with the whole list
 * saved back after each addition. Each change is followed by notifyDataSetChanged, hiding the
 * empty panel, and showing the delete button only with three or more entries. When the caller sets
 * the ACTION extra, a switch shows whether the stored mode is "C" and blocks editing while it is
 * off. Non-premium users get an interstitial and an adaptive banner ad.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.model.MyContact;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import adapters.BlacklistAdapter;

import androidx.appcompat.app.AppCompatActivity;

import util.AdConsentHelper;
import util.HtmlFormatter;

import app.ui.listeners.ActivityClickListener;
import app.ui.listeners.BlacklistAdListener;
import app.ui.listeners.BlacklistSwitchListener;
import app.ui.listeners.NavClickListener;
import app.ui.listeners.ToggleClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import util.ContactUtils;

import data.LogRepository;
import data.Settings2;
import data.SettingsStore;

import java.util.ArrayList;
import java.util.List;

public class BlacklistActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public SwitchCompat serviceActivator;
    public FloatingActionButton deleteButton;
    public FloatingActionButton addButton;
    public View emptyPanel;
    public View disabledArea;
    public BlacklistAdapter adapter;
    /**
     * Filled in place after being passed to the adapter; every change is followed by
     * notifyDataSetChanged.
     */
    public List<MyContact> contacts;
    public Settings2 settings;
    /**
     * Set only when opened with the ACTION extra: holds the stored mode, except that "C" is
     * replaced by "ALL"; otherwise it stays null.
     */
    public String filterMode;

    public AdView adView;
    public static final int ZERO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Settings are loaded first because setTheme must run before setContentView for the theme
        // to reach the inflated views.
        settings = SettingsStore.getInstance(getApplicationContext()).load();
        boolean darkTheme = settings.darkTheme;
        setTheme(darkTheme ? R.style.Dark : R.style.Light);
        setContentView(R.layout.activity_bl);
        recyclerView = findViewById(R.id.rv);
        emptyPanel = findViewById(R.id.empty_pan);
        serviceActivator = findViewById(R.id.service_activator);
        disabledArea = findViewById(R.id.disabled_area);
        addButton = findViewById(R.id.add);
        deleteButton = findViewById(R.id.delete);

        // Without the boolean extra "ACTION" (default false), the switch is hidden and none of the
        // enable/disable logic below runs.
        boolean isActFromMain = getIntent().getBooleanExtra("ACTION",false);
        if(!isActFromMain){
            serviceActivator.setVisibility(View.GONE);
        }else {
            serviceActivator.setVisibility(View.VISIBLE);

            filterMode = settings.getMode();
            // The switch is on exactly when the stored mode is "C", and that state decides whether
            // the overlay covers the list and whether add and delete are enabled.
            serviceActivator.setChecked(filterMode.equals("C"));
            if(serviceActivator.isChecked()){
                disabledArea.setVisibility(View.GONE);
                addButton.setEnabled(true);
                deleteButton.setEnabled(true);
            }else{
                disabledArea.setVisibility(View.VISIBLE);
                addButton.setEnabled(false);
                deleteButton.setEnabled(false);
            }
            // The replacement happens after the switch state is set; nothing is saved here.
            if(filterMode.equals("C")){
                filterMode = "ALL";
            }
        }

        // Passing null still marks the overlay clickable, so while visible it consumes taps and
        // keeps them from reaching the list beneath.
        disabledArea.setOnClickListener(null);

        findViewById(R.id.back).setOnClickListener(new NavClickListener(this, ZERO));
        addButton.setOnClickListener(new ActivityClickListener(this, ZERO));

        contacts = new ArrayList<>();
        adapter = new BlacklistAdapter(this, (ArrayList<MyContact>) contacts, emptyPanel, deleteButton, true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, with layout not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(adapter);

        // Entries are added after the adapter is attached, so notifyDataSetChanged is needed for
        // them to appear.
        contacts.addAll(LogRepository.getInstance(getApplicationContext()).getBlacklist());
        adapter.notifyDataSetChanged();
        if (contacts.isEmpty()) {
            emptyPanel.setVisibility(View.VISIBLE);
        } else {
            emptyPanel.setVisibility(View.GONE);
        }
        // With 2 entries the delete button is hidden and with 3 it is shown; onActivityResult
        // applies the same threshold after each addition.
        if (contacts.size() < 3) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
        }

        serviceActivator.setOnCheckedChangeListener(new BlacklistSwitchListener(this));
        deleteButton.setOnClickListener(new ToggleClickListener(this, ZERO));

        if (!settings.premium) {
            AdConsentHelper.handleInterstitial(BlacklistActivity.this);

            ViewGroup adContainerView = findViewById(R.id.adContainerView);
            adView = new AdView(getApplicationContext());
            adView.setAdUnitId(getString(R.string.BAN_2));
            adContainerView.addView(adView);
            AdRequest.Builder adRequestBuilder= new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            // The banner width in dp is the pixel width divided by density: 1080 px at density
            // 2.75 gives 392.7, truncated to 392.
            int adWidth = (int) (adWidthPixels / density);
            // This is an anchored adaptive size for the current orientation at that width; it is
            // set before loadAd.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
            adView.setAdSize(adSize);
            View adHolder = findViewById(R.id.adHolder);
            adHolder.setVisibility(View.VISIBLE);
            adView.setAdListener(new BlacklistAdListener(this));
            adView.loadAd(adRequest);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 10 is handled, which is the READ_CONTACTS request from openContactPicker. A
        // grant reopens the picker, while a denial or an empty result from an interrupted dialog
        // shows a toast.
        if (requestCode != 10) return;

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openContactPicker();
        } else {
            Toast.makeText(this, getString(R.string.af), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 2, the returned URI is queried and its first row supplies the phone
        // number, display name and contact id.
        if (requestCode == 2 && data != null) {
            Uri uri = data.getData();
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);

            if (cursor.moveToFirst()) {
                int numberColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int nameColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int idColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);

                String phone = cursor.getString(numberColumnIndex);
                String name = cursor.getString(nameColumnIndex);
                String id = cursor.getString(idColumnIndex);
                // The image is stored as the contact id appended as a path segment to
                // Contacts.CONTENT_URI.
                Uri photo = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(id));

                MyContact entry = new MyContact();
                entry.setId(id);
                entry.setName(name);
                entry.setPhone(phone);
                entry.setImage(photo.toString());

                // replace an existing entry with the same name
                int contactCompensation = ContactUtils.indexOfName(name, contacts);
                // A match is removed before inserting at index 0, so a re-added name moves to the
                // top instead of appearing twice.
                if (contactCompensation >= 0) contacts.remove(contactCompensation);
                contacts.add(0, entry);

                (LogRepository.getInstance(getApplicationContext())).saveBlacklist(contacts);
                // The full list was just saved; the panel is hidden because the list now holds at
                // least one entry.
                adapter.notifyDataSetChanged();
                emptyPanel.setVisibility(View.GONE);

                boolean higher = contacts.size() >= 3;
                deleteButton.setVisibility(higher ? View.VISIBLE : View.GONE);
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        // Code 20 also requires RESULT_OK, and it reads picker.PickedContact items from
        // "extra_result_selection". The phone is set from the first number only when one exists,
        // and the image only when a photo URI is present.
        if (requestCode == 20 && resultCode == RESULT_OK && data != null) {
            ArrayList<picker.PickedContact> selectedcontactsSet = data.getParcelableArrayListExtra("extra_result_selection");
            for (picker.PickedContact selectedContact : selectedcontactsSet) {
                MyContact entry = new MyContact();
                entry.setId(selectedContact.id);
                entry.setName(selectedContact.name);
                if (!selectedContact.phones.isEmpty())
                    entry.setPhone(selectedContact.phones.get(0).number);
                if (selectedContact.photoUri != null)
                    entry.setImage(selectedContact.photoUri.toString());

                // The name lookup is applied to each selected contact, and each one is inserted at
                // index 0, so selecting A then B gives [B, A, ...].
                int contactCompensation = ContactUtils.indexOfName(entry.getName(), contacts);
                if (contactCompensation >= 0) contacts.remove(contactCompensation);
                contacts.add(0, entry);
            }

            (LogRepository.getInstance(getApplicationContext())).saveBlacklist(contacts);
            adapter.notifyDataSetChanged();
            emptyPanel.setVisibility(View.GONE);

            boolean higher = contacts.size() >= 3;
            deleteButton.setVisibility(higher ? View.VISIBLE : View.GONE);
        }
        // Codes 30 and 40 carry a bare number in the "PHONE" extra, used as both name and phone.
        // They skip the name lookup, so a repeated number gets its own row.
        if (requestCode == 30 && data != null) {
            String phone = data.getStringExtra("PHONE");

            MyContact entry = new MyContact();
            entry.setName(phone);
            entry.setPhone(phone);

            contacts.add(0, entry);
            (LogRepository.getInstance(getApplicationContext())).saveBlacklist(contacts);
            adapter.notifyDataSetChanged();
            emptyPanel.setVisibility(View.GONE);

            boolean higher = contacts.size() >= 3;
            deleteButton.setVisibility(higher ? View.VISIBLE : View.GONE);
        }
        if (requestCode == 40 && data != null) {
            String phone = data.getStringExtra("PHONE");

            MyContact entry = new MyContact();
            entry.setName(phone);
            entry.setPhone(phone);
            // This is the only difference from code 30: the entry is marked as a group.
            entry.setGroup(true);

            contacts.add(0, entry);
            (LogRepository.getInstance(getApplicationContext())).saveBlacklist(contacts);
            adapter.notifyDataSetChanged();
            emptyPanel.setVisibility(View.GONE);

            boolean higher = contacts.size() >= 3;
            deleteButton.setVisibility(higher ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        if(!settings.premium){
            AdConsentHelper.handleInterstitial(BlacklistActivity.this);
        }
        // With no enabled callbacks registered, the dispatcher falls back to the default back
        // behaviour, which finishes the activity.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Before API 23, permissions are granted at install, so the runtime check is skipped. On 23+ a
     * missing READ_CONTACTS grant triggers a request with code 10, and onRequestPermissionsResult
     * calls this method again once it is granted.
     */
    public final void openContactPicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 10);
                return;
            }
        }

        HtmlFormatter.pickContact(this);
    }
}
