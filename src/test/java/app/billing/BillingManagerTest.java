/*
 * Robolectric tests of how purchase query results set the premium flag kept by SettingsStore and
 * whether MainActivity restarts. main() grants listener access, builds and starts the main screen,
 * runs queued work and drains the started activities. Later checks therefore see only intents
 * started after it.
 */
package app.billing;

import static com.brasavel.whatsapp.call.blocker.TestSupport.app;
import static com.brasavel.whatsapp.call.blocker.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.brasavel.whatsapp.call.blocker.TestSupport;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.ui.listeners.InAppPurchaseCallback;
import data.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    @Rule
    public TestSupport support = new TestSupport();

    static MainActivity main() {
        TestSupport.grantListenerAccess();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        return a;
    }

    /** Job 20: a purchase turns premium on, saves it and restarts the main screen; a known one does not. */
    @Test
    public void purchaseTurnsPremiumOnAndRestarts() {
        TestSupport.grantListenerAccess();
        // One purchase is set before the screen starts, so the screen's own setup finds it.
        // Exactly one MainActivity intent must follow, and the old screen must be finishing.
        a_2.setPurchasesForTest(Collections.singletonList(new Purchase()));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        assertTrue(SettingsStore.getInstance(app()).load().premium);
        int restarts = 0;
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
            if (i.getComponent().getClassName().equals(MainActivity.class.getName())) restarts++;
        assertEquals(1, restarts);
        assertTrue(a.isFinishing());

        MainActivity b = main();
        // A second query finding the same purchase while premium is already on keeps it on, starts
        // no activity and leaves the screen running.
        BillingManager.getInstance(b).queryPurchases(new InAppPurchaseCallback(b));
        idle(100);
        assertTrue(SettingsStore.getInstance(app()).load().premium);
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(b.isFinishing());
    }

    /** Job 20: a query with no purchases turns premium off after a purchase. */
    @Test
    public void noPurchaseTurnsPremiumOff() {
        TestSupport.buyPremium();
        MainActivity a = main();
        assertTrue(a.settings.premium);
        // After buyPremium, checkRemoteConfig leads to a query that finds no purchase: premium is
        // stored off and no activity is started.
        a.checkRemoteConfig();
        idle(100);
        assertFalse(SettingsStore.getInstance(app()).load().premium);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
