/*
 * Checks how ads are placed and hidden across the app's screens. The first test opens each listed
 * screen and expects its banner holder to be hidden after loading. The second feeds two native ads
 * to NativeAdBinder and inspects the card that results. The third caches a native ad in
 * AdConsentHelper, presses back on the main screen, and follows the exit dialog's two buttons. The
 * test then watches the static MainActivity flags adReloadPending and exitRequested, which the
 * TestSupport rule resets before each test.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.TestSupport;
import com.brasavel.whatsapp.call.blocker.ui.activity.BlacklistActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.LogActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivityTest;
import com.brasavel.whatsapp.call.blocker.ui.activity.TimerConfigActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.UnknownNumberAddActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.WhiteListActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import i5.z30;
import util.AdConsentHelper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public TestSupport support = new TestSupport();

    /** Job 21: every screen's banner holder hides once the banner fails to load. */
    @Test
    public void bannerHoldersHideWhenLoadingFails() {
        // Grants notification-listener access once, before the loop, so every screen is built with
        // access already given.
        TestSupport.grantListenerAccess();
        for (Class<? extends Activity> screen : java.util.Arrays.asList(MainActivity.class, LogActivity.class,
                TimerConfigActivity.class, BlacklistActivity.class, WhiteListActivity.class)) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            // Runs 100 ms of main-looper clock so the banner's load result arrives before the
            // holder is checked.
            TestSupport.idle(100);
            ViewGroup container = a.findViewById(R.id.adContainerView);
            // The AdView stays attached as the container's first child even though its holder is
            // hidden.
            assertTrue(screen.getSimpleName(), container.getChildAt(0) instanceof AdView);
            assertEquals(screen.getSimpleName(), View.GONE, a.findViewById(R.id.adHolder).getVisibility());
        }
    }

    /** Job 21: NativeAdBinder fills my_ad_layout in the add card, hiding missing assets. */
    @Test
    public void nativeAdBinderFillsAdCard() {
        UnknownNumberAddActivity a = Robolectric.buildActivity(UnknownNumberAddActivity.class).setup().get();
        ColorDrawable icon = new ColorDrawable();
        NativeAdBinder binder = new NativeAdBinder(a);
        // A first ad is loaded and then replaced, and the card ends up with a single child, which
        // shows a new ad replaces the old view instead of stacking on it.
        binder.onNativeAdLoaded(new z30("Old", null, null, null, null, null, null, null));
        // The constructor fills headline, body, call to action, advertiser, store, price, star
        // rating and icon in that order, as the assertions below show. Store and star rating are
        // left null here.
        z30 ad = new z30("Calls", "Block them", "Install", "Acme", null, "Free", null, icon);
        binder.onNativeAdLoaded(ad);
        ViewGroup card = a.findViewById(R.id.add_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(1, card.getChildCount());
        NativeAdView view = (NativeAdView) card.getChildAt(0);
        assertSame(ad, view.nativeAd);
        assertEquals("Calls", ((TextView) view.getHeadlineView()).getText().toString());
        assertEquals("Block them", ((TextView) view.getBodyView()).getText().toString());
        assertEquals("Install", ((TextView) view.getCallToActionView()).getText().toString());
        assertEquals("Free", ((TextView) view.getPriceView()).getText().toString());
        assertEquals("Acme", ((TextView) view.getAdvertiserView()).getText().toString());
        assertSame(icon, ((ImageView) view.getIconView()).getDrawable());
        // A missing store is hidden with GONE, while a missing star rating is only made INVISIBLE.
        assertEquals(View.GONE, view.getStoreView().getVisibility());
        assertEquals(View.INVISIBLE, view.getStarRatingView().getVisibility());
    }

    /** Job 21: the exit dialog shows the cached native ad; cancel only closes it, confirm leaves. */
    @Test
    public void exitDialogShowsCachedAd() {
        // The native ad is cached in the static field before launch, so the exit dialog can show
        // it without loading one.
        AdConsentHelper.nativeAd = new z30("Calls", null, "Install", null, null, null, 4.5, null);
        MainActivity a = MainActivityTest.launch(2, false).get();
        a.onBackPressed();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Calls", ((TextView) d.findViewById(R.id.ad_headline)).getText().toString());
        // This ad has no body, so the body view is hidden.
        assertEquals(View.GONE, d.findViewById(R.id.ad_body).getVisibility());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle(10);
        assertFalse(d.isShowing());
        // Cancelling only closes the dialog and does not ask for an ad reload.
        assertFalse(MainActivity.adReloadPending);
        // A back press after cancelling sets adReloadPending and shows no new dialog, since the
        // newest dialog is still d.
        a.onBackPressed();
        assertTrue(MainActivity.adReloadPending);
        assertSame(d, ShadowDialog.getLatestDialog());

        // Clearing the flag lets the next back press show the exit dialog again.
        MainActivity.adReloadPending = false;
        a.onBackPressed();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(10);
        assertFalse(again.isShowing());
        // Confirming closes the dialog and sets adReloadPending, but leaves exitRequested false.
        assertTrue(MainActivity.adReloadPending);
        assertFalse(MainActivity.exitRequested);
    }
}
