/*
 * The main screen of the call blocker. It loads Settings2 from SettingsStore and builds the mode
 * selector, the two option switches, the horizontal blacklist of contacts and the list of recent
 * logs. Its click listeners are handed this activity, so they can reach its public views and
 * fields. onCreate binds views once, while onResume reloads settings, marks the saved mode, sends
 * the user to notification-access setup when access is missing, re-enables MainService, and starts
 * threads that fill the log and contact lists. Ads run only for non-premium settings, and two
 * static flags link the back-press exit flow to the ad rebuild on the next onResume.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.model.Log;
import com.brasavel.whatsapp.call.blocker.model.MyContact;
import com.brasavel.whatsapp.call.blocker.my_services.MainService;
import com.brasavel.whatsapp.call.blocker.my_services.ServiceBroadcastReceiver;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.navigation.NavigationView;

import app.dialog.NativeAdDialog;
import app.dialog.RatingDialog;

import app.ui.listeners.ActivityClickListener;
import app.ui.listeners.ConfigModeClickListener;
import app.ui.listeners.ConfigTabClickListener;
import app.ui.listeners.ContactLoadRunnable;
import app.ui.listeners.InAppPurchaseCallback;
import app.ui.listeners.MainActivityHolder;
import app.ui.listeners.MainDismissListener;
import app.ui.listeners.MainSwitchListener;
import app.ui.listeners.MenuClickListener;
import app.ui.listeners.ModeAllClickListener;
import app.ui.listeners.ModeClickListener;
import app.ui.listeners.ModeClickListener2;
import app.ui.listeners.NavClickListener;
import app.ui.listeners.RecentLogsLoader;
import app.ui.listeners.SlideInAnimator;
import app.ui.listeners.SubsPurchaseCallback;
import app.ui.listeners.TimeClickListener;
import app.ui.listeners.ToggleClickListener;
import app.ui.listeners.WhatsAppOptionClickListener;
import app.ui.listeners.WhatsAppSwitchListener;

import adapter.ContactAdapter;
import adapter.LogAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingManager;

import data.LogRepository;
import data.Settings2;
import data.SettingsStore;

import util.ContactUtils;

import util.AdConsentHelper;
import util.HtmlFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the navigation-item listener so that drawer menu taps arrive at
 * onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public ImageView timeIcon;
    public TextView modeDescription;
    public SwitchCompat whatsAppSwitch;
    public View whatsAppOption;
    public View smsOption;
    public SwitchCompat smsSwitch;
    public TextView modeAll;
    public TextView modePn;
    public TextView modeUnknown;
    public TextView modeCustom;
    public ViewGroup adContainer;
    public RecyclerView contactList;
    public View contactListEmptyPanel;
    /**
     * Backing list shared with contactAdapter. It is changed in place by onActivityResult, saved
     * through LogRepository, and filled by the ContactLoadRunnable thread started in onResume.
     */
    public List<MyContact> contacts;
    public ContactAdapter contactAdapter;
    /**
     * Backing list shared with logAdapter and handed, through this activity, to the
     * RecentLogsLoader thread started on each resume.
     */
    public List<Log> logs;
    public LogAdapter logAdapter;
    public RecyclerView logList;
    public View customConfigPanel;
    public View logsEmptyPanel;
    public View serviceConfigsLocker;
    public ImageView premiumIcon;
    public DrawerLayout drawerLayout;
    /**
     * Replaced with a fresh load in both onCreate and onResume, so values saved by other screens
     * show up when this one returns to the front.
     */
    public Settings2 settings;
    public AdView adView;
    /**
     * Set by the drawer listener and read by slideView, which stops starting animations once the
     * drawer has closed.
     */
    public boolean drawerOpened;
    /**
     * Duration in milliseconds of each header slide animation.
     */
    public int animationDuration = 1500;

    /**
     * Static, so it outlives a single instance. After the first back press shows an exit dialog it
     * is true, and the next back press goes straight to the background. onCreate and
     * moveToBackground clear it.
     */
    public static boolean exitRequested;
    /**
     * Set by moveToBackground after the banner is destroyed, so the next onResume builds a new
     * AdView. It is cleared in onResume whether or not that rebuild happens.
     */
    public static boolean adReloadPending;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only results for request code 20 are handled. The returned URI is queried, and the first
        // row supplies a phone number and a display name.
        if (requestCode == 20) {


            if (data != null) {
                Uri contactData = data.getData();
                Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                if (cursor.moveToFirst()) {
                    int numberColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int nameColumn = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                    String num = cursor.getString(numberColumn);
                    String name = cursor.getString(nameColumn);
                    MyContact contact = new MyContact();
                    contact.setName(name);
                    contact.setPhone(num);

                    // If ContactUtils.indexOfName finds an entry for this name, that entry is
                    // removed before the new one goes in at the head. For example, [A, B] with B
                    // picked again becomes [B, A].
                    int idx = ContactUtils.indexOfName(name, contacts);
                    if (idx >= 0) {
                        contacts.remove(idx);
                    }

                    contacts.add(0, contact);
                    // The whole updated list is saved before the adapter redraws, so the stored
                    // blacklist matches what is shown.
                    LogRepository.getInstance(getApplicationContext()).saveBlacklist(contacts);
                    contactAdapter.notifyDataSetChanged();
                    // The list now holds at least one contact, so the empty-state panel is hidden.
                    contactListEmptyPanel.setVisibility(View.GONE);
                }
                cursor.close();

            }

        }


    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first. Only a press with the drawer closed starts
        // the exit flow.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else {
            if (exitRequested) moveToBackground();
            else {

                // The banner is torn down before any exit dialog appears. adView is nulled so
                // onDestroy does not destroy it a second time.
                if (adView != null) {
                    adView.destroy();
                    adContainer.removeAllViews();
                    adView = null;
                }

                if (settings == null) moveToBackground();
                else {
                    // Set before choosing a dialog, so a second back press while the dialog path
                    // is active skips the dialogs.
                    exitRequested = true;


                    // Priority order: a cached native ad for non-premium users, then the rating
                    // dialog if not yet rated, otherwise leave at once.
                    if (!settings.premium && AdConsentHelper.nativeAd != null) {
                        NativeAdDialog nativeAdDialog = new NativeAdDialog(new MainActivityHolder(this), AdConsentHelper.nativeAd);
                        nativeAdDialog.show(getSupportFragmentManager(), nativeAdDialog.getTag());
                    } else if (!settings.rated) {
                        RatingDialog editProfileFragment = new RatingDialog(this, true);
                        editProfileFragment.setOnDismissListener(new MainDismissListener(this));
                        editProfileFragment.show();
                    } else moveToBackground();
                }
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passes null instead of savedInstanceState, so the base class restores no saved instance
        // state.
        super.onCreate(null);
        settings = SettingsStore.getInstance(getApplicationContext()).load();
        // The theme must be set before setContentView, because the layout takes its theme when it
        // is inflated.
        setTheme(settings.darkTheme ? R.style.Dark : R.style.Light);
        setContentView(R.layout.activity_main);

        // Each new instance starts the exit flow afresh, even though the flag is static.
        exitRequested = false;

        whatsAppOption = findViewById(R.id.wa);
        smsOption = findViewById(R.id.wb);
        whatsAppSwitch = (SwitchCompat) findViewById(R.id.wa_s);
        smsSwitch = (SwitchCompat) findViewById(R.id.wb_s);
        modeDescription = (TextView) findViewById(R.id.mode_desc);
        RecyclerView waNumberList = findViewById(R.id.rv);
        RecyclerView smsNumberList = findViewById(R.id.rv);
        adContainer = (ViewGroup) findViewById(R.id.adContainerView);
        timeIcon = (ImageView) findViewById(R.id.time);
        contactList = (RecyclerView) findViewById(R.id.rv_contact);
        logList = (RecyclerView) findViewById(R.id.rv_logs);
        customConfigPanel = findViewById(R.id.custom_config_pan);
        modeAll = (TextView) findViewById(R.id.mode_all);
        modePn = (TextView) findViewById(R.id.mode_p);
        modeUnknown = (TextView) findViewById(R.id.mode_u);
        modeCustom = (TextView) findViewById(R.id.mode_c);
        serviceConfigsLocker = findViewById(R.id.service_configs_locker);
        premiumIcon = (ImageView) findViewById(R.id.menu_premium);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        View m_menu = findViewById(R.id.menu);

        contactListEmptyPanel = findViewById(R.id.contact_list_empty_pan);
        logsEmptyPanel = findViewById(R.id.logs_list_empty_pan);

        contacts = new ArrayList<>();
        logs = new ArrayList<>();

        // The clock icon has a white variant that matches the dark theme.
        timeIcon.setImageResource(settings.darkTheme ? R.drawable.ic_time_white : R.drawable.ic_time);

        whatsAppSwitch.setChecked(settings.whatsAppEnabled);
        smsSwitch.setChecked(settings.businessEnabled);

        // When the service is disabled in settings, the locker view stays visible over the service
        // configuration controls.
        if (settings.isServiceEnabled()) {
            serviceConfigsLocker.setVisibility(View.GONE);
        } else {
            serviceConfigsLocker.setVisibility(View.VISIBLE);
        }

        whatsAppOption.setOnClickListener(new WhatsAppOptionClickListener(this, 1));

        smsOption.setOnClickListener(new ToggleClickListener(this, 1));

        whatsAppSwitch.setOnCheckedChangeListener(new WhatsAppSwitchListener(this));

        smsSwitch.setOnCheckedChangeListener(new MainSwitchListener(this));

        modeAll.setOnClickListener(new ModeAllClickListener(this, 0));

        modePn.setOnClickListener(new ModeClickListener(this, 1));

        modeUnknown.setOnClickListener(new ModeClickListener2(this, 1));

        modeCustom.setOnClickListener(new ConfigModeClickListener(this, 1));

        serviceConfigsLocker.setOnClickListener(null);
        findViewById(R.id.add_contact).setOnClickListener(new ConfigTabClickListener(this,1));

        timeIcon.setOnClickListener(new TimeClickListener(this));
        findViewById(R.id.view_more_logs).setOnClickListener(new NavClickListener(this,1));

        // Premium users never see the premium icon. Everyone else gets a click listener on it.
        if (settings.premium) {
            premiumIcon.setVisibility(View.GONE);
        } else {
            premiumIcon.setOnClickListener(new ActivityClickListener(this,1));
        }


        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list lets the menu icons keep their own colours.
        navigationView.setItemIconTintList(null);

        m_menu.setOnClickListener(new MenuClickListener(this, 0));

        // The rating dialog also appears on launch when settings.step is 3 and the app has not
        // been rated.
        if (settings.step == 3 && !settings.rated)
            new RatingDialog(this, false).show();

        DrawerLayout.DrawerListener mDrawerToggle = new DrawerLayout.DrawerListener() {
            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View view) {
                drawerOpened = false;
            }

            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View view) {
                // Both header views are looked up each time the drawer opens. They slide 190 px in
                // opposite directions along X.
                View v1 = navigationView.getHeaderView(0)
                        .findViewById(R.id.v1);
                View v2 = navigationView.getHeaderView(0)
                        .findViewById(R.id.v2);

                drawerOpened = true;
                slideView(v1, 190);
                slideView(v2, -190);

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        };

        drawerLayout.addDrawerListener(mDrawerToggle);

        if (!settings.premium) {
            // A cached interstitial is shown only after settings are read again to confirm the
            // user is not premium.
            if (!SettingsStore.getInstance(getApplicationContext()).load().premium && AdConsentHelper.interstitialAd != null) {

                // Any Throwable thrown while showing the interstitial is only logged, so startup
                // continues.
                try {
                    android.util.Log.d("GOMBO", "Simply SHOWINGGGGGGGGGGGGGGG");
                    AdConsentHelper.interstitialAd.show(this);
                } catch (Throwable t) {
                    android.util.Log.d("GOMBO", t.getMessage() + " XXX");
                }
            }


            // The banner is built on the application context, and its unit id comes from the
            // BAN_MAIN string resource.
            adView = new AdView(this.getApplicationContext());
            adView.setAdUnitId(getString(R.string.BAN_MAIN));
            adContainer.addView(adView);
            loadBannerAd();
            loadNativeAd();

            // When settings.step is 1 or lower, or exactly 5, a non-premium user is sent to
            // GetPremiumActivity, with the transition animation suppressed.
            if (settings.step <= 1 || settings.step == 5) {
                startActivity(new Intent(this, GetPremiumActivity.class));
                overridePendingTransition(0,0);
            }

        }

        // The purchase check starts here only when the config is neither loaded nor pending.
        // onResume handles the pending case.
        if(!settings.configLoaded && !settings.configPending) {
            checkRemoteConfig();
        }
    }

    @SuppressLint("BatteryLife")
    @Override
    public void onResume() {
        super.onResume();
        settings = SettingsStore.getInstance(getApplicationContext()).load();

        // The pending flag is cleared and saved before the query runs, so a pending check runs
        // only once.
        if (!settings.configLoaded && settings.configPending) {
            settings.configPending = false;
            SettingsStore.getInstance(getApplicationContext()).save(settings);
            checkRemoteConfig();
            android.util.Log.d("XXXXXX","checking");

                BillingManager.getInstance(getApplicationContext()).queryPurchases(new InAppPurchaseCallback(this));

        }

        // All four mode tabs are cleared first, then at most one is selected by the mode string.
        // An unrecognised mode leaves none selected and the panel and description unchanged.
        modePn.setSelected(false);
        modeCustom.setSelected(false);
        modeUnknown.setSelected(false);
        modeAll.setSelected(false);

        if (settings.getMode().equals("ALL")) {
            modeAll.setSelected(true);
            customConfigPanel.setVisibility(View.GONE);
            modeDescription.setText(R.string.mode_all);
        } else if (settings.getMode().equals("PN")) {
            modePn.setSelected(true);
            customConfigPanel.setVisibility(View.GONE);
            modeDescription.setText(R.string.mode_pn);
        }

        if (settings.getMode().equals("UN")) {
            modeUnknown.setSelected(true);
            customConfigPanel.setVisibility(View.GONE);
            modeDescription.setText(R.string.mode_un);
        }

        // Only the custom mode "C" shows customConfigPanel. The other three modes hide it.
        if (settings.getMode().equals("C")) {
            modeCustom.setSelected(true);
            customConfigPanel.setVisibility(View.VISIBLE);
            modeDescription.setText(R.string.mode_c);
        }


        // Without notification-listener access the user goes to the setup screen, and
        // finishAffinity closes this task. The return skips ads and list loading.
        if (!HtmlFormatter.isNotificationListenerEnabled(this)) {
            startActivity(new Intent(this, NotificationAccessConfigActivity.class));
            finishAffinity();
            return;
        } else {
            // Reached only when listener access is granted.
            toggleServiceComponent();
        }


        // Rebuilds the banner that moveToBackground destroyed. The pending flag is cleared on
        // every resume, so this runs at most once per trip to the background.
        if (!settings.premium && adReloadPending) {
            adView = new AdView(this.getApplicationContext());
            adView.setAdUnitId(getString(R.string.BAN_MAIN));
            adContainer.addView(adView);
            loadBannerAd();
            loadNativeAd();
        }
        adReloadPending = false;


        // onResume runs many times, but each adapter and layout manager is attached only on the
        // first resume of this instance.
        if (logAdapter == null) {
            logAdapter = new LogAdapter(this, logs);
            LinearLayoutManager horizontalLayoutManagaer
                    = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            logList.setLayoutManager(horizontalLayoutManagaer);
            logList.setAdapter(logAdapter);
            logList.setHasFixedSize(true);
        }

        // A new loader thread starts on every resume and fills logs from outside the UI thread.
        new Thread(new RecentLogsLoader(this)).start();

        if (contactAdapter == null) {
            contactAdapter = new ContactAdapter(this, contacts, contactListEmptyPanel, true);
            LinearLayoutManager horizontalLayoutManagaer
                    = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            contactList.setLayoutManager(horizontalLayoutManagaer);
            contactList.setAdapter(contactAdapter);
            contactList.setHasFixedSize(true);
        }


        // A new thread is started on every resume to refill contacts.
        new Thread(new ContactLoadRunnable(this)).start();
    }

    /**
     * Animates the view's translationX to moveTo, with SlideInAnimator as the end action. The
     * animation is skipped in power-save mode when either the animator or the transition scale is
     * 0. For example, with power save on and ANIMATOR_DURATION_SCALE 0, animationsEnabled becomes
     * false. Below Lollipop the power check is skipped.
     */
    public final void slideView(View view, int moveTo) {
        boolean animationsEnabled = true;

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (powerManager.isPowerSaveMode()) {
                float animatorDuration =
                        Settings.Global.getFloat(getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
                float transitionDuration =
                        Settings.Global.getFloat(getContentResolver(), Settings.Global.TRANSITION_ANIMATION_SCALE, 1f);
                animationsEnabled = animatorDuration != 0f && transitionDuration != 0f;
            }
        }

        if (animationsEnabled) {

            // Once onDrawerClosed has cleared drawerOpened, no new slide starts.
            if (!drawerOpened)
                return;

            view.animate()
                    .translationX(moveTo)
                    .setDuration(animationDuration)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .withEndAction(new SlideInAnimator(this, view, moveTo))
                    .start();

        }
    }

    /**
     * Loads a native ad into the static AdConsentHelper.nativeAd, which onBackPressed shows. It
     * never loads for premium users or while an ad is already cached.
     */
    public final void loadNativeAd() {
        Context context = this.getApplicationContext();
        if (context != null && !SettingsStore.getInstance(context.getApplicationContext()).load().premium) {
            // A random draw gates each load. Rated users skip when Math.random() exceeds 0.9,
            // about 10% of calls. Unrated users skip above 0.4, about 60% of calls.
            final double ship = SettingsStore.getInstance(context.getApplicationContext()).load().rated ? 0.9 : 0.4;
            if (Math.random() > ship) return;

            if (AdConsentHelper.nativeAd == null) {
                String ID = context.getString(R.string.NAT_Q);

                AdLoader adLoader = new AdLoader.Builder(context, ID)
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd ad) {
                                AdConsentHelper.nativeAd = ad;


                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                .build())
                        .build();

                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();

                adLoader.loadAd(adRequest);
            }
        }
    }

    public final void loadBannerAd() {
        // Create an ad request.
        AdRequest adRequest;

        AdRequest.Builder adRequestBuilder;

        adRequestBuilder = new AdRequest.Builder();

        adRequest = adRequestBuilder.build();

        // The adaptive banner needs its width in dp, which is the pixel width divided by density.
        // For example, 1080 px at density 3.0 gives 360 dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // Get Ad Size
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Set Ad Size
        adView.setAdSize(adSize);

        // adHolder is visible while the banner loads. The listener hides it once the ad loads,
        // fails or closes.
        findViewById(R.id.adHolder).setVisibility(View.VISIBLE);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                findViewById(R.id.adHolder).setVisibility(View.GONE);

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                findViewById(R.id.adHolder).setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded() {
                findViewById(R.id.adHolder).setVisibility(View.GONE);

            }
        });


        // Needs adView to already be created and attached. Both callers do that first.
        adView.loadAd(adRequest);
    }

    /**
     * If the service is disabled in settings, the MainService component is disabled and nothing
     * else happens. Otherwise the component is switched off and back on, and DONT_KILL_APP keeps
     * the process running.
     */
    public void toggleServiceComponent() {
        if (!settings.isServiceEnabled()) {
            disableService();
            return;
        }
        PackageManager pm = getPackageManager();
        ComponentName componentName = new ComponentName(this, MainService.class);
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
        );

        // From Android N, the system is also asked to rebind MainService as a notification
        // listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            NotificationListenerService.requestRebind(new ComponentName(getApplicationContext(), MainService.class));
    }



    @Override
    public void onDestroy() {
        // Releases the ad helper's shared state and destroys any banner still held.
        AdConsentHelper.release();
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        // When the service is enabled, an explicit "restartservice" broadcast goes to
        // ServiceBroadcastReceiver as this activity is destroyed.
        if (settings.isServiceEnabled()) {
            final Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("restartservice");
            broadcastIntent.setClass(this, ServiceBroadcastReceiver.class);
            this.sendBroadcast(broadcastIntent);
        }
        super.onDestroy();
    }

    /**
     * Its only action is a BillingManager purchase query, with SubsPurchaseCallback receiving the
     * result.
     */
    public final void checkRemoteConfig() {
        android.util.Log.d("XXXXXX", "checking");
        BillingManager.getInstance(getApplicationContext()).queryPurchases(new SubsPurchaseCallback(this));
    }


    /**
     * Helper method for disabling the Service.
     */
    public final void disableService() {
        PackageManager pm = getPackageManager();
        ComponentName componentName = new ComponentName(this, MainService.class);
        pm.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
        );
    }

    /**
     * Destroys and detaches the banner and resets the exit flag. It also sets adReloadPending so
     * the next onResume rebuilds the banner. moveTaskToBack(true) keeps the activity alive rather
     * than finishing it.
     */
    public final void moveToBackground() {
        if (adView != null) {
            adView.destroy();
            adContainer.removeAllViews();
        }
        exitRequested = false;
        adReloadPending = true;
        moveTaskToBack(true);
    }

    /**
     * The drawer's items open their screen, or the feedback dialog without a rating; the drawer is
     * closed either way.
     */
    @Override
    public boolean onNavigationItemSelected(android.view.MenuItem item) {
        // An unrecognised item id opens nothing.
        int id = item.getItemId();
        if (id == R.id.nav_settings) {
            startActivity(new Intent(this, ConfigurationActivity.class));
        } else if (id == R.id.nav_info) {
            startActivity(new Intent(this, InfoActivity.class));
        } else if (id == R.id.nav_feedback) {
            new app.dialog.FeedbackDialog(this).show();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

}
