/*
 * Checks the grace screen, whose rule lets a caller's first N calls within a time window through.
 * Each test seeds one recent log for Ann and runs the screen through close. It then reads the
 * saved rule from SettingsStore and the raw log store. The log store is expected to be emptied
 * only when the rule actually changed, and only premium users can leave the feature on.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import static com.brasavel.whatsapp.call.blocker.ui.activity.ConfigurationActivityTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.dialog.PremiumDialog;
import data.LogRepository;
import data.Settings2;

@RunWith(RobolectricTestRunner.class)
public class GraceActivityTest {
    @Rule public TestSupport support = new TestSupport();

    /**
     * Returns the raw stored string of recent logs; an emptied store reads "[]", and a kept one
     * still contains "Ann".
     */
    static String records() {
        return TestSupport.app().getSharedPreferences("logs", 0).getString("data", null);
    }

    /**
     * Seeds one record before the screen opens, so dropping or keeping records can be observed
     * after close.
     */
    static ActivityController<GraceActivity> open() {
        LogRepository.getInstance(TestSupport.app()).saveRecentLogs(
                Collections.singletonList(LogActivityTest.log("Ann", null)));
        return Robolectric.buildActivity(GraceActivity.class).setup();
    }

    /**
     * Builds the expected header from the same format resource: the count, then the duration and
     * unit joined by a space, for example "4" and "10 hours".
     */
    static String header(GraceActivity a, String count, String duration, int unit) {
        return a.getString(R.string.grace_feature_header, count, duration + " " + a.getString(unit));
    }

    /** Job 15, premium: count, duration, unit, switch saved on close; a changed rule drops the records. */
    @Test
    public void premiumRuleSavedAndRecordsDropped() {
        TestSupport.buyPremium();
        ActivityController<GraceActivity> c = open();
        GraceActivity a = c.get();
        // The defaults are a count of 2 and a duration of 3 minutes, shown padded to two digits.
        assertEquals("A caller's first 2 calls within 03 minutes get through.", a.header.getText().toString());
        a.optionFour.performClick();
        a.chronosInput.setText("10");
        // A tap on the root commits the typed duration before the unit changes.
        a.root.performClick();
        a.findViewById(R.id.picker).performClick();
        // Item 1 of the unit dialog is hours, saved as unit "H".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(header(a, "4", "10", R.string.hors_), a.header.getText().toString());
        a.serviceActivator.performClick();
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
        // Settings are saved on close, so the full lifecycle runs before they are read.
        c.pause().stop().destroy();

        Settings2 s = settings();
        assertTrue(s.graceEnabled);
        assertEquals(4, s.graceCount);
        assertEquals(10, s.graceDuration);
        assertEquals("H", s.graceUnit);
        // Count 2 becomes 4 and 3 minutes becomes 10 hours, so the rule changed and the records
        // are dropped.
        assertEquals("[]", records());
    }

    /** Options select alone; Done or a tap outside normalise the duration; switch alone keeps records. */
    @Test
    public void optionsDurationAndUnchangedRule() {
        TestSupport.buyPremium();
        ActivityController<GraceActivity> c = open();
        GraceActivity a = c.get();
        View[] options = {a.optionOne, a.optionTwo, a.optionThree, a.optionFour, a.optionFive};
        for (int i = 0; i < options.length; i++) {
            options[i].performClick();
            // Exactly one option is selected at a time.
            for (int j = 0; j < options.length; j++) assertEquals(i == j, options[j].isSelected());
            assertEquals(header(a, "" + (i + 1), "03", R.string.minutes_), a.header.getText().toString());
        }
        a.optionTwo.performClick();
        a.chronosInput.setText("");
        // Empty input plus Done becomes "01", and "0" plus a tap outside becomes "01" too, so the
        // minimum duration is 1, shown with two digits.
        a.chronosInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("01", a.chronosInput.getText().toString());
        a.chronosInput.setText("0");
        a.root.performClick();
        assertEquals(header(a, "2", "01", R.string.minutes_), a.header.getText().toString());
        // The final rule is count 2 and duration 3, the same as the defaults. Only the switch
        // differs, so the records must survive.
        a.chronosInput.setText("3");
        a.serviceActivator.performClick();
        c.pause().stop().destroy();
        assertTrue(settings().graceEnabled);
        assertEquals(3, settings().graceDuration);
        assertTrue(records().contains("Ann"));
    }

    /** No premium: badge opens premium; back with the switch on shows the dialog, its dismissal leaves; saved off. */
    @Test
    public void withoutPremiumSavedOff() {
        ActivityController<GraceActivity> c = open();
        GraceActivity a = c.get();
        a.getPremiumButton.performClick();
        assertEquals(GetPremiumActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.optionFive.performClick();
        a.serviceActivator.performClick();
        // Without premium, back with the switch on shows the premium dialog instead of leaving.
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PremiumDialog);
        assertFalse(a.isFinishing());
        // The screen is expected to finish only after the dismissal is handled.
        d.dismiss();
        TestSupport.idle(10);
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        // The switch is saved off because the user has no premium, while the chosen count of 5 is
        // still saved.
        assertFalse(settings().graceEnabled);
        assertEquals(5, settings().graceCount);
        assertTrue(records().contains("Ann"));
    }
}
