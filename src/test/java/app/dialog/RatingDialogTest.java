/*
 * Drives the rating prompt, which appears on the third launch of the main screen, through its two
 * outcomes. A high star count opens the store page, and a low one opens a feedback dialog that
 * builds a mail. prompt() gives both tests the same starting point: it launches, takes the newest
 * dialog, runs frames until the star animation has finished, and empties the queue of started
 * activities. After that, getNextStartedActivity sees only what the tested clicks start. Both
 * tests also check the rated flag that SettingsStore saves.
 */
package app.dialog;

import static com.brasavel.whatsapp.call.blocker.TestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.TestSupport;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import data.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    @Rule
    public TestSupport support = new TestSupport();

    /** The third launch's prompt, once its stars have bounced in. */
    static RatingDialog prompt() {
        MainActivity a = MainActivityTest.launch(3, false).get();
        RatingDialog d = (RatingDialog) ShadowDialog.getLatestDialog();
        // A scale of 0 right after launch shows the stars have not bounced in yet, so the later
        // check of scale 1 proves that frames(2500) played the animation.
        assertEquals(0f, d.star5.getScaleX(), 0f);
        MainActivityTest.frames(2500);
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        return d;
    }

    /** Job 19: all five stars appear; 4-5 stars open the store page and mark the app rated. */
    @Test
    public void highRatingOpensStore() {
        RatingDialog d = prompt();
        for (android.view.View star : new android.view.View[] {d.star1, d.star2, d.star3, d.star4, d.star5})
            assertEquals(1f, star.getScaleX(), 0.01f);
        // With no star chosen yet, Dismiss leaves the dialog open, as the next line checks.
        d.dismissButton.performClick();
        assertTrue(d.isShowing());
        // Clicking star5 and then star4 shows that only the last star clicked stays enlarged at
        // 1.4, while star5 falls back to 1.
        d.star5.performClick();
        d.star4.performClick();
        assertEquals(1f, d.star5.getScaleX(), 0f);
        assertEquals(1.4f, d.star4.getScaleX(), 0f);
        assertEquals(app().getString(R.string.ae), d.messageView.getText().toString());
        d.dismissButton.performClick();
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());
        assertFalse(d.isShowing());
        assertTrue(SettingsStore.getInstance(app()).load().rated);
    }

    /** Job 19: 1-3 stars open the feedback dialog, which mails the message with device info. */
    @Test
    public void lowRatingSendsFeedback() {
        RatingDialog d = prompt();
        d.star3.performClick();
        assertEquals(app().getString(R.string.ac), d.messageView.getText().toString());
        d.dismissButton.performClick();
        // The rated flag is saved as soon as a low rating is dismissed, before any feedback is
        // sent.
        assertTrue(SettingsStore.getInstance(app()).load().rated);
        FeedbackDialog f = (FeedbackDialog) ShadowDialog.getLatestDialog();
        assertNull(shadowOf(app()).getNextStartedActivity());
        // An empty message keeps the feedback dialog open and starts no activity.
        f.sendButton.performClick();
        assertTrue(f.isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        f.messageField.setText("It blocks too much");
        f.sendButton.performClick();
        assertFalse(f.isShowing());
        // The mail intent comes wrapped in a chooser under EXTRA_INTENT, and its selector carries
        // the bare mailto: URI.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getSelector().getDataString());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("It blocks too much"));
        // The body starts with the user's message and adds the star count, Build.MODEL and the SDK
        // level.
        assertTrue(text, text.contains("Rate: 3") && text.contains(Build.MODEL)
                && text.contains("OS API Level: " + Build.VERSION.SDK_INT));
        assertTrue(SettingsStore.getInstance(app()).load().rated);
    }
}
