/*
 * Shows and edits a whitelist of contacts. On creation it applies the saved theme and reflects the
 * stored enabled flag in a switch and an overlay. It then loads saved contacts from LogRepository
 * into the list behind a RecyclerView adapter and, for non-premium users, loads an adaptive banner
 * ad. New entries arrive through onActivityResult under four request codes: 2 for one queried
 * contact row, 20 for a multi-selection of PickedContact items, 30 for one typed number and 40 for
 * a group of numbers. Each path prepends to whiteList, saves the whole list, refreshes the adapter
 * and recomputes the visibility of the empty view and the delete button.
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

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.model.MyContact;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import picker.PickedContact;

import androidx.appcompat.app.AppCompatActivity;

import data.LogRepository;
import data.SettingsStore;
import data.Settings2;

import app.ui.listeners.AddChoiceClickListener;
import listeners.BannerAdListener;
import app.ui.listeners.GraceClickListener;
import app.ui.listeners.ThemedDialogClickListener;
import listeners.WhiteListSwitchListener;

import util.ContactUtils;

import adapter.ContactAdapter;

import util.AdConsentHelper;
import util.HtmlFormatter;

import java.util.ArrayList;
import java.util.List;

public class WhiteListActivity extends AppCompatActivity {
    public static final int NO_FLAGS=0x00000000;
    public RecyclerView        recyclerView;
    /**
     * Made visible only while whiteList is empty.
     */
    public View                emptyPanView;
    /**
     * Overlay shown while the whitelist switch is off, at the same time as add and delete are
     * disabled.
     */
    public View            disabledArea;
    public SwitchCompat serviceSwitch;
    public FloatingActionButton addButton,deleteButton;
    public ContactAdapter       contactAdapter;
    /**
     * Newest entries sit at index 0, and every change is followed by saveContacts with the whole
     * list.
     */
    public List<MyContact>     whiteList;
    /**
     * Loaded once in onCreate; darkTheme, whiteListEnabled and premium are read there, and premium
     * is read again on back press.
     */
    public Settings2      appSettings;
    public AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appSettings= SettingsStore.getInstance(getApplicationContext()).load();
        // The theme has to be set before setContentView so that the inflated views use the chosen
        // style, which is why the settings are loaded first.
        setTheme(appSettings.darkTheme?R.style.Dark:R.style.Light);
        setContentView(R.layout.activity_wl);

        recyclerView= (RecyclerView) findViewById(R.id.rv);
        emptyPanView=findViewById(R.id.empty_pan);
        serviceSwitch= (SwitchCompat) findViewById(R.id.service_activator);
        disabledArea=findViewById(R.id.disabled_area);
        addButton=(FloatingActionButton)findViewById(R.id.add);
        deleteButton=(FloatingActionButton) findViewById(R.id.delete);
        serviceSwitch.setChecked(appSettings.whiteListEnabled);
        // The stored switch state decides whether the overlay covers the list and whether add and
        // delete respond.
        if (serviceSwitch.isChecked()){
            disabledArea.setVisibility(View.GONE);
            addButton.setEnabled(true);
            deleteButton.setEnabled(true);
        }else {
            disabledArea.setVisibility(View.VISIBLE);
            addButton.setEnabled(false);
            deleteButton.setEnabled(false);
        }
        // Passing null still marks the view clickable, so while visible the overlay absorbs taps
        // instead of passing them to the views beneath it.
        disabledArea.setOnClickListener(null);

        findViewById(R.id.back).setOnClickListener(new GraceClickListener(this,1));
        addButton.setOnClickListener(new AddChoiceClickListener(this,1));

        // The list is created empty and handed to the adapter, then filled from storage and
        // followed by notifyDataSetChanged.
        whiteList=new ArrayList<>();
        contactAdapter =new ContactAdapter (this,whiteList,emptyPanView,deleteButton,false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        recyclerView.setAdapter(contactAdapter);

        whiteList.addAll(LogRepository.getInstance(getApplicationContext()).getContacts());

        //updateting the UI adapter
        contactAdapter.notifyDataSetChanged();
        //showing empty_pan if adapter is Empty

        if (whiteList.isEmpty()){
            emptyPanView.setVisibility(View.VISIBLE);
        }else emptyPanView.setVisibility(View.GONE);
        // The delete button appears only with three or more entries: two contacts keep it hidden
        // and three show it. The same rule is applied again after every add.
        if (whiteList.size()>=3)deleteButton.setVisibility(View.VISIBLE);
        else deleteButton.setVisibility(View.GONE);

        serviceSwitch.setOnCheckedChangeListener(new WhiteListSwitchListener(this));
        deleteButton.setOnClickListener(new ThemedDialogClickListener(this,1));
        // Premium users get neither the interstitial handling nor the banner.
        if (!appSettings.premium) {
            AdConsentHelper.handleInterstitial(this);
            ViewGroup adContainerView = findViewById(R.id.adContainerView);
            adView= new AdView(getApplicationContext());
            adView.setAdUnitId(getString(R.string.BAN_2));
            adContainerView.addView(adView);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // The banner width is the screen width in dp: for example, 1080 px at density 2.625
            // gives 411 dp after the int cast.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
            adView.setAdSize(adSize);
            findViewById(R.id.adHolder).setVisibility(View.VISIBLE);
            adView.setAdListener(new BannerAdListener(this));
            adView.loadAd(adRequest);
        }

    }


    public final void requestContactsPermission() {
        // Runtime permission checks exist only from API 23; on older versions the permission is
        // granted at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // Request code 10 is matched again in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 10);
            }else
                HtmlFormatter.pickContact(this);
        } else
            HtmlFormatter.pickContact(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            // On a grant this re-enters requestContactsPermission, which now finds the permission
            // granted and opens the picker; a denial or an empty result array shows a toast
            // instead.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestContactsPermission();
            } else
                Toast.makeText(this, getString(R.string.af), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is handled whenever data is present, whatever the resultCode; the returned URI is
        // queried and only its first row is used.
        if (requestCode == 2 && data != null) {
            Uri uri = data.getData();
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int contactIdIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
                String num = cursor.getString(phoneIndex);
                String name = cursor.getString(nameIndex);
                String id = cursor.getString(contactIdIndex);

                Uri image = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(id));
                MyContact a = new MyContact();
                a.setId(id);
                a.setName(name);
                a.setPhone(num);
                a.setImage(image.toString());
                // When ContactUtils.indexOfName returns a non-negative position, that entry is
                // removed before the new one goes to index 0, so picking B in [A, B] gives [B, A].
                int position = ContactUtils.indexOfName(name, whiteList);
                if (position >= 0)
                    whiteList.remove(position);

                whiteList.add(0, a);
                // The whole list is saved on each change, not only the new entry.
                LogRepository.getInstance(getApplicationContext()).saveContacts(whiteList);

                //Updates contactAdaptor
                contactAdapter.notifyDataSetChanged();
                //Empty Pan already showed then removes
                emptyPanView.setVisibility(View.GONE);
                //change delete button on the basis of whiteList size
                if (whiteList.size() >= 3)
                    deleteButton.setVisibility(View.VISIBLE);
                else deleteButton.setVisibility(View.GONE);
            }
            // The cursor is closed even when it had no rows, and in that case the list is left
            // unchanged.
            cursor.close();
        }
        // Code 20 also requires RESULT_OK. Items are prepended one at a time, so their order
        // reverses: a selection of [X, Y] ends as [Y, X, ...].
        if ((requestCode == 20) && (resultCode == RESULT_OK) && (data != null))   {
                ArrayList<PickedContact> mediaList = data.getParcelableArrayListExtra("extra_result_selection");
                for (PickedContact singleMedia : mediaList) {
                MyContact a = new MyContact();
                a.setId(singleMedia.id);
                a.setName(singleMedia.name);
                // Only the first phone number is kept; a contact with no numbers gets no phone,
                // and one without photoUri gets no image.
                if (!singleMedia.phones.isEmpty())a.setPhone(singleMedia.phones.get(0).number);
                if (singleMedia.photoUri!=null)a.setImage(singleMedia.photoUri.toString());
                int position = ContactUtils.indexOfName(a.getName(), whiteList);
                if (position >= 0)
                    whiteList.remove(position);
                whiteList.add(0, a);
            }
                // Saving and the UI refresh happen once, after the whole selection has been
                // merged.
                LogRepository.getInstance(getApplicationContext()).saveContacts(whiteList);

                //Updates contactAdaptor
                contactAdapter.notifyDataSetChanged();
                //Empty Pan already showed then removes
                emptyPanView.setVisibility(View.GONE);
                //change delete button on the basis of whiteList size
                if (whiteList.size() >= 3) deleteButton.setVisibility(View.VISIBLE);
                else deleteButton.setVisibility(View.GONE);
            }

        if (requestCode==30&&data!=null){
            // The typed number becomes both name and phone; no existing entry is removed first, so
            // the same number can be added twice.
            String contactNum=data.getStringExtra("PHONE");
            MyContact a = new MyContact();
            a.setName(contactNum);
            a.setPhone(contactNum);
            whiteList.add(0,a);

            LogRepository.getInstance(getApplicationContext()).saveContacts(whiteList);

            //updateting the UI adapter
            contactAdapter.notifyDataSetChanged();

            emptyPanView.setVisibility(View.GONE);
            //change delete button on the basis of whiteList size
            if (whiteList.size()>=3)deleteButton.setVisibility(View.VISIBLE);
            else deleteButton.setVisibility(View.GONE);
        }
        // Adds the entered numbers as one group entry
        if (requestCode==40&&data!=null){
            String numbersTogether=data.getStringExtra("PHONE");
            MyContact a = new MyContact();
            a.setName(numbersTogether);
            a.setPhone(numbersTogether);
            // The group flag is the only field that sets this entry apart from a code 30 entry.
            a.setGroup(true);
            whiteList.add(0,a);

            LogRepository.getInstance(getApplicationContext()).saveContacts(whiteList);

            //updateting the UI adapter
            contactAdapter.notifyDataSetChanged();

            emptyPanView.setVisibility(View.GONE);
            //change delete button on the basis of whiteList size
            if (whiteList.size()>=3)deleteButton.setVisibility(View.VISIBLE);
            else deleteButton.setVisibility(View.GONE);
        }
    }
    @Override
    public void onBackPressed() {
        // Non-premium users get the interstitial handling before back navigation is passed on to
        // the dispatcher.
        if (!appSettings.premium) {
            AdConsentHelper.handleInterstitial(this);
        }
        getOnBackPressedDispatcher().onBackPressed();
    }}
