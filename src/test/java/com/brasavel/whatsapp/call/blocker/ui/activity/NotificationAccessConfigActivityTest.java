/*
 * Tests the notification access screen: its button opens the system listener settings, and once
 * access is granted, returning to the screen sends the user to MainActivity and finishes it.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationAccessConfigActivityTest {
    @Rule public TestSupport support = new TestSupport();

    /** Job 3: without access the button opens the listener settings; with access granted the screen goes to main. */
    @Test
    public void buttonOpensListenerSettingsThenAccessLeadsToMain() {
        ActivityController<NotificationAccessConfigActivity> controller =
                Robolectric.buildActivity(NotificationAccessConfigActivity.class).setup();
        NotificationAccessConfigActivity activity = controller.get();
        // Access is not granted yet, so the button must open the notification listener settings.
        activity.findViewById(R.id.btn).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                Shadows.shadowOf(activity).getNextStartedActivity().getAction());

        // Access is granted only after the first click, so the initial state has no access.
        TestSupport.grantListenerAccess();
        // No resume follows, so the access check must run in the restart or start callbacks, as it
        // would when the user comes back from settings.
        controller.pause().stop().restart().start();
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
