/*
 * Shows a splash screen and prepares messaging and ads in the background, then either continues
 * straight away or waits on an interstitial ad. onCreate loads the settings, applies the dark or
 * light theme, starts ten looping square animations and then launches StartupTask. The task's
 * background step turns on Firebase Messaging auto-init, queues the "ALL" continuation and
 * initializes the mobile ads SDK. Its completion step runs on the UI thread. For premium users it
 * passes control to ThemeSelectCallback at once. Otherwise it loads one interstitial per process,
 * and AdCallback receives the ThemeSelectCallback.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.R;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ui.listeners.ViewFadeRunnable;
import app.ui.listeners.ThemeSelectCallback;

import i5.co;
import i5.e10;
import i5.h10;
import i5.j80;
import i5.m7_2;
import i5.pq;
import i5.sr;
import i5.zr;

import java.lang.ref.WeakReference;

import util.AdCallback;
import util.AdConsentHelper;

import k4.i1_2;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.EventHandler;

import data.Settings2;
import data.SettingsStore;

public class StartAppActivity extends AppCompatActivity {

    /**
     * Loaded in onCreate and used only to pick the theme before the layout is inflated.
     */
    public Settings2 settings;

    public static final int defaultCode = 0;

    /**
     * The activity is held only through a WeakReference, so a task that outlives the screen does
     * not keep it in memory. Each step re-reads the reference and stops if the activity is gone.
     */
    public static class StartupTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<StartAppActivity> activityRef;

        public StartupTask(StartAppActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public String doInBackground(Void... voids) {
            // enable automatic messaging initialization
            FirebaseMessaging.AutoInit autoInit = FirebaseMessaging.getInstance().autoInit;
            // Every change to the auto-init state happens under the object's own lock. The removed
            // listener, the persisted flag and the enabled flag are therefore updated as one step.
            synchronized (autoInit) {
                autoInit.initialize();
                EventHandler<DataCollectionDefaultChange> listener = autoInit.dataCollectionDefaultChangeEventHandler;
                // With auto-init forced on, the data-collection-default listener is unsubscribed
                // so later default changes no longer affect it. The field is nulled so the same
                // listener is never unsubscribed twice.
                if (listener != null) {
                    autoInit.subscriber.unsubscribe(DataCollectionDefaultChange.class, listener);
                    autoInit.dataCollectionDefaultChangeEventHandler = null;
                }
                FirebaseApp app = autoInit.messaging.firebaseApp;
                app.checkNotDeleted();
                // Writes "auto_init" = true to the messaging preferences file (mode 0, private),
                // so the choice persists across restarts and not just in memory.
                SharedPreferences.Editor editor = app.getApplicationContext().getSharedPreferences("com.google.firebase.messaging", 0).edit();
                editor.putBoolean("auto_init", true);
                editor.apply();
                autoInit.messaging.startSyncIfNecessary();
                autoInit.autoInitEnabled = Boolean.TRUE;
            }
            FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new j80("ALL"));

            // A collected activity leaves nothing to start the ads SDK for.
            StartAppActivity activity = activityRef.get();
            if (activity == null) return null;
            Context context = activity.getApplicationContext();

            // initialize the mobile ads SDK
            pq adsSettings = pq.a();
            // The guard fields are tested and d is set while the lock on b is held. A second task
            // running at the same time skips the whole initialization block.
            synchronized (adsSettings.b) {
                if (!adsSettings.d && !adsSettings.e) {
                    adsSettings.d = true;
                    if (context == null) {
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                    try {
                        if (e10.b == null) {
                            e10.b = new e10();
                        }
                        e10.b.a(context, null);
                        adsSettings.c(context);
                        adsSettings.c.F0(new h10());
                        adsSettings.c.i();
                        adsSettings.c.Q1(null, new ObjectWrapper<>(null));
                        zr.c(context);
                        sr<Boolean> flag = zr.n3;
                        // When the n3 flag reads false and adsSettings.b() does not end in "0",
                        // the session is logged as lacking initialization functionality. As the
                        // message says, ad requests remain possible.
                        if (!co.d.c.a(flag).booleanValue() && !adsSettings.b().endsWith("0")) {
                            i1_2.g("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            adsSettings.g = new m7_2(adsSettings, 1);
                        }
                    } catch (RemoteException e) {
                        i1_2.k("MobileAdsSettingManager initialization failed", e);
                    }
                }
            }

            // The result is always null, and onPostExecute ignores it.
            return null;
        }
        @Override
        public void onPostExecute(String result) {
            final StartAppActivity activity = activityRef.get();
            // Nothing happens if the activity was collected or is finishing, so no ad or next
            // screen appears after the user has left.
            if (activity != null && !activity.isFinishing()) {
                final ThemeSelectCallback themeCallback = new ThemeSelectCallback(activity);
                // Settings are reloaded here rather than taken from activity.settings. Premium
                // users skip the ad and get onResult(false) immediately.
                if (SettingsStore.getInstance(activity.getApplicationContext()).load().premium) {
                    themeCallback.onResult(false);
                } else if (!AdConsentHelper.interstitialRequested) {
                    AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                    AdConsentHelper.interstitialRequested = true;
                    // Moving on for non-premium users depends on AdCallback, which receives
                    // themeCallback.
                    InterstitialAd.load(activity, activity.getString(R.string.INT), adRequest, new AdCallback(activity, themeCallback));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme must run before setContentView, or the layout would be inflated with the wrong
        // theme.
        settings = SettingsStore.getInstance(this.getApplicationContext()).load();
        if (settings.darkTheme)
            setTheme(R.style.Dark);
        else
            setTheme(R.style.Light);
        setContentView(R.layout.activity_start_app);

        View square1 = findViewById(R.id.square1);
        View square2 = findViewById(R.id.square2);
        View square3 = findViewById(R.id.square3);
        View square4 = findViewById(R.id.square4);
        View square5 = findViewById(R.id.square5);
        View square6 = findViewById(R.id.square6);
        View square7 = findViewById(R.id.square7);
        View square8 = findViewById(R.id.square8);
        View square9 = findViewById(R.id.square9);
        View square10 = findViewById(R.id.square10);

        // The arguments are duration, starting offset and delay. Each square gets different
        // values, e.g. square2 starts 80 px above its place (−80) and hands a 150 delay to the
        // runnable.
        animateSquare(square1, 12000, 40, 300);
        animateSquare(square2, 8000, -80, 150);
        animateSquare(square3, 5000, 0, 100);
        animateSquare(square4, 9000, -100, 320);
        animateSquare(square5, 6000, 80, 200);
        animateSquare(square6, 6000, 90, -20);
        animateSquare(square7, 5000, 80, 100);
        animateSquare(square8, 10000, 80, 160);
        animateSquare(square9, 8000, -50, 150);
        animateSquare(square10, 11000, -80, 150);

        // The task starts last, after the layout and animations exist.
        new StartupTask(this).execute();
    }

    /**
     * Fades the view in from alpha 0 to 0.9 while shrinking it to 0.8 scale over 600 ms. It starts
     * translationY at breath, then hands duration, delay and breath to ViewFadeRunnable as the end
     * action.
     */
    public final void animateSquare(final View view, final int animDuration, final int breath, final int initialDelay) {
        float initialAlpha = 0f;

        view.setAlpha(initialAlpha);
        view.setTranslationY(breath);

        view.animate().alpha(0.9f)
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(600)
                .withEndAction(new ViewFadeRunnable(this, view, initialDelay, animDuration, breath)).start();
    }
}
