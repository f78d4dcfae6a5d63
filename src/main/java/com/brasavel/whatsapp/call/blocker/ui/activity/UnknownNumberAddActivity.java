/*
 * Collects a phone number together with its country calling code. onCreate picks a region from the
 * SIM, then the network, then the device locale, falling back to "US". It turns that region into a
 * calling code and prefills the code field, the country label and the number hint. Two text
 * watchers then keep regionCode and phoneCode in step with what the user types. Next is enabled
 * only while a country is shown and the number has at least five characters. Non-premium users
 * also trigger interstitial handling and a native ad load, and that ad is released in onDestroy.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.brasavel.whatsapp.call.blocker.R;

import g9.d_2;
import g9.f_2;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.ConfigTabClickListener;
import app.ui.listeners.ConfigNavClickListener;
import app.ui.listeners.NumberKeyFocusListener;
import app.ui.listeners.BackspaceFocusListener;
import app.ui.listeners.NativeAdBinder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import i5.a40;
import i5.bo;
import i5.fn;
import i5.gu;
import i5.h10;
import i5.lq;
import i5.mq;
import i5.so;
import i5.vq;
import i5.wn;
import i5.wq;
import i5.z30;
import i5.zn;

import java.util.Locale;
import java.util.logging.Level;

import util.AdConsentHelper;

import k4.i1_2;

import data.Settings2;
import data.SettingsStore;

public class UnknownNumberAddActivity extends AppCompatActivity {
    public static final int defaultCode = 0;

    public TextView nextButton;
    public EditText phoneEdit;
    public TextView isoView;
    public EditText phoneCodeEdit;
    /**
     * Calling-code digits without "+". It is replaced with the code field's trimmed text on every
     * edit.
     */
    public String phoneCode;
    /**
     * Two-letter region, or null when the typed code maps to no region.
     */
    public String regionCode;

    public Settings2 settings;

    /**
     * Released and nulled in onDestroy when non-null.
     */
    public NativeAd nativeAd;

    /**
     * Disabled when the country label is blank or the trimmed number is shorter than 5. For
     * example, "1234" keeps Next off and "12345" turns it on. An unknown code blanks the label, so
     * Next is disabled then too.
     */
    public static void updateNextButton(UnknownNumberAddActivity activity) {
        boolean disabled = activity.isoView.getText().toString().trim().isEmpty() ||
                activity.phoneEdit.getText().toString().trim().length() < 5;

        activity.nextButton.setEnabled(!disabled);
    }

    @Override
    public void onBackPressed() {
        // Non-premium users get interstitial handling before the default back action runs.
        if (!settings.premium)
            AdConsentHelper.handleInterstitial(UnknownNumberAddActivity.this);
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = SettingsStore.getInstance(this.getApplicationContext()).load();
        // The theme is set before the layout is inflated.
        if (settings.darkTheme)
            setTheme(R.style.Dark);
        else
            setTheme(R.style.Light);
        setContentView(R.layout.activity_unknown_phone_add);

        nextButton = findViewById(R.id.next);
        phoneEdit = findViewById(R.id.phone);
        phoneCodeEdit = findViewById(R.id.phone_code);
        isoView = findViewById(R.id.iso);

        TelephonyManager telephonyManager = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);
        String detectedRegion = null;
        // The SIM country is preferred, then the network country. Only exact two-character codes
        // are accepted, uppercased so "br" becomes "BR".
        if (telephonyManager != null) {
            String simCountry = telephonyManager.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                detectedRegion = simCountry.toUpperCase();
            } else {
                String networkCountry = telephonyManager.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    detectedRegion = networkCountry.toUpperCase();
                }
            }
        }
        // Falls back to the device locale: the first of getLocales() on API 24+, the older locale
        // field below that. A missing or non-two-letter country yields "US".
        if (detectedRegion == null) {
            // fall back to the device locale
            int currentapiVersion = Build.VERSION.SDK_INT;
            Configuration configuration = getResources().getConfiguration();
            Locale locale = currentapiVersion >= Build.VERSION_CODES.N
                    ? configuration.getLocales().get(0) : configuration.locale;
            String country = locale.getCountry();
            if (country == null || country.length() != 2)
                detectedRegion = "US";
            else
                detectedRegion = country.toUpperCase();
        }
        regionCode = detectedRegion;

        d_2 phoneUtil = d_2.b(this.getApplicationContext());
        String code = null;
        // A region that fails the check logs a warning and gives 0. A region that passes but has
        // no metadata throws. A zero code leaves phoneCode null.
        if (!TextUtils.isEmpty(regionCode)) {
            int countryCode;
            if (!phoneUtil.i(regionCode)) {
                d_2.h.log(Level.WARNING, "Invalid or missing region code ("
                        + (regionCode == null ? "null" : regionCode) + ") provided.");
                countryCode = 0;
            } else {
                f_2 metadata = phoneUtil.e(regionCode);
                if (metadata == null) {
                    throw new IllegalArgumentException("Invalid region code: " + regionCode);
                }
                countryCode = metadata.Y;
            }
            if (countryCode != 0) {
                code = String.valueOf(countryCode);
            }
        }
        phoneCode = code;

        // With a code, the label shows the locale's country name uppercased plus the code. For
        // example, "BR" with 55 shows "BRAZIL (+55)" on an English device.
        if(phoneCode != null) {
            Locale l = new Locale("", regionCode);
            isoView.setText(String.format("%s (+%s)",
                    l.getDisplayCountry(Locale.getDefault()).toUpperCase(), phoneCode));
            // Runs before the watchers are attached, so it does not trigger them. Next stays
            // disabled until the user types a number.
            phoneCodeEdit.append(phoneCode);
            phoneEdit.setHint(g4.a_2
                    .b(this.getApplicationContext(), regionCode));
        }
        findViewById(R.id.back).setOnClickListener(new ConfigTabClickListener(this, 2));

        // From here on, only updateNextButton changes the enabled state.
        nextButton.setEnabled(false);

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2 ) {
            }
            @Override
            public void onTextChanged( CharSequence s, int letterStart, int letterBefore, int letterCount ) {
            }
            @Override
            public void afterTextChanged( Editable editable ) {
                updateNextButton(UnknownNumberAddActivity.this);
            }
        });

        phoneCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2 ) {
            }
            @Override
            public void onTextChanged( CharSequence s, int letterStart, int letterBefore, int letterCount ) {
            }
            @Override
            public void afterTextChanged( Editable editable ) {
                // An empty code clears the region. Otherwise the text must parse as an int.
                // PhoneNumberUtil returns "ZZ" for a calling code it does not know, and that is
                // also treated as no region.
                phoneCode = editable.toString().trim();
                String enteredCode = phoneCode;
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                String region;
                if (TextUtils.isEmpty(enteredCode)
                        || (region = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(enteredCode.trim()))).equals("ZZ")) {
                    region = null;
                }
                regionCode = region;
                // A known region updates the label and hint. An unknown one blanks the label,
                // which in turn disables Next.
                if(regionCode != null) {
                    Locale l = new Locale("", regionCode);
                    isoView.setText(String.format("%s (+%s)",
                            l.getDisplayCountry(Locale.getDefault()).toUpperCase(), phoneCode));
                    phoneEdit.setHint(g4.a_2
                            .b(UnknownNumberAddActivity.this.getApplicationContext(), regionCode));
                }
                else {
                    isoView.setText("");
                }
                updateNextButton(UnknownNumberAddActivity.this);
            }
        });

        phoneCodeEdit.setOnKeyListener(new NumberKeyFocusListener(this));
        phoneEdit.setOnKeyListener(new BackspaceFocusListener(this));

        nextButton.setOnClickListener(new ConfigNavClickListener(this, 1));
        // Ads are only loaded for non-premium users.
        if (!settings.premium) {
            AdConsentHelper.handleInterstitial(UnknownNumberAddActivity.this);

            // request a native ad
            String adUnitId = getString(R.string.NAT_MAIN);
            zn adClient = bo.f.b;
            h10 adapterCreator = new h10();
            so builder = (so) new wn(adClient, this, adUnitId, adapterCreator).d(this, false);

            NativeAdBinder nativeAdBinder = new NativeAdBinder(this);
            // Each RemoteException while configuring the loader is logged, and loading continues.
            try {
                builder.m1(new a40(nativeAdBinder));
            } catch (RemoteException e) {
                i1_2.k("Failed to add google native ad listener", e);
            }

            try {
                builder.z3(new gu(4, false, -1, false, 1, null, false, 0));
            } catch (RemoteException e) {
                i1_2.k("Failed to specify native ad options", e);
            }

            AdLoader adLoader;
            try {
                // If the build fails, the AdLoader wraps an empty vq built from a new wq, so the
                // load call below still has a target.
                adLoader = new AdLoader(this, builder.b(), fn.a);
            } catch (RemoteException e) {
                i1_2.h("Failed to build AdLoader.", e);
                wq emptyLoader = new wq();
                adLoader = new AdLoader(this, new vq(emptyLoader), fn.a);
            }

            lq requestBuilder = new lq();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            mq adRequest = new mq(requestBuilder);
            try {
                // A failed load request is logged, and the screen works without the native ad.
                adLoader.c.R1(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                i1_2.h("Failed to load ad.", e);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Casts the held ad to z30 and calls D on its a field, logging any RemoteException. The
        // field is then nulled so a second pass skips this block.
        if (nativeAd != null) {
            z30 loadedAd = (z30) nativeAd;
            try {
                loadedAd.a.D();
            } catch (RemoteException e) {
                i1_2.h("", e);
            }
            nativeAd = null;
        }
        super.onDestroy();
    }
}
