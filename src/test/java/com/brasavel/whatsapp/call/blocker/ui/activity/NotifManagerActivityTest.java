/*
 * Tests the activity opened from a push notification, which routes by its type and url extras and
 * always finishes. tap() builds the extras, starts the activity, asserts it is finishing and
 * returns the intent it started, or null.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brasavel.whatsapp.call.blocker.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NotifManagerActivityTest {
    @Rule public TestSupport support = new TestSupport();

    /** Taps a push with these extras and returns what the trampoline started; it always finishes. */
    static Intent tap(String type, String url) {
        // The ref extra is fixed at "7"; only type and url vary between cases.
        Intent tap = new Intent().putExtra("ref", "7").putExtra("type", type).putExtra("url", url);
        NotifManagerActivity activity = Robolectric.buildActivity(NotifManagerActivity.class, tap).setup().get();
        assertTrue(activity.isFinishing());
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Job 7: type 0 opens the url, 1 the premium screen, others the main screen; bad extras start nothing. */
    @Test
    public void routesByType() {
        // Type 0 with a url yields an ACTION_VIEW intent carrying that url as its data.
        Intent view = tap("0", "https://example.org/news");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/news", view.getDataString());
        assertEquals(GetPremiumActivity.class.getName(), tap("1", "").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), tap("2", "").getComponent().getClassName());
        // Type 0 with an empty url falls back to the main screen instead of a view intent.
        assertEquals(MainActivity.class.getName(), tap("0", "").getComponent().getClassName());
        // A non-numeric or empty type starts nothing, yet tap() still requires the activity to
        // finish.
        assertNull(tap("x", ""));
        assertNull(tap("", ""));
    }
}
