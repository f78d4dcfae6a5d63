package com.brasavel.whatsapp.call.blocker;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.provider.Settings;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.brasavel.whatsapp.call.blocker.my_services.MainService;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Collections;

import app.billing.BillingManager;
import util.AdConsentHelper;

/**
 * Shared test steps: what the user or the system does before a screen runs, and a rule that clears
 * the state static fields carry from one test to the next.
 */
public final class TestSupport extends ExternalResource {

    @Override
    protected void before() {
        AdConsentHelper.release();
        a_2.setPurchasesForTest(Collections.emptyList());
        BillingManager.instance = null;
        MainService.recentLogs = null;
        MainService.callLogs = null;
        MainService.contacts = null;
        MainService.blockedContacts = null;
        MainActivity.exitRequested = false;
        MainActivity.adReloadPending = false;
        ShadowChoreographer.setPaused(false);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Gives the app notification-listener access, as the user does in the system settings. */
    public static void grantListenerAccess() {
        Settings.Secure.putString(app().getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app(), MainService.class).flattenToString());
    }

    /**
     * Endless animations (the splash squares, the drawer header) would keep an idle main looper
     * busy for ever: with this, frames come only as idle(ms) moves the clock on.
     */
    public static void pauseAnimations() {
        ShadowChoreographer.setPaused(true);
    }

    /** Runs the main looper for ms of clock: posted work, ad and billing results, animations. */
    public static void idle(long ms) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Premium the only way the app grants it: the billing stand-in hands over this test's purchase
     * and the main screen's purchase check saves it.
     */
    public static void buyPremium() {
        a_2.setPurchasesForTest(Collections.singletonList(new Purchase()));
        grantListenerAccess();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        a_2.setPurchasesForTest(Collections.emptyList());
    }
}
