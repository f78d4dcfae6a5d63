/*
 * Tests the schedule screen, where setTime() taps a time row, checks the hour the TimePickerDialog
 * opens on, sets a new time and confirms. The premium test toggles days, sets start and end, turns
 * the switch on, closes the screen and checks the saved settings and a reopened screen. The
 * non-premium test shows the premium badge, the PremiumDialog on back and a save with the timer
 * kept off. Saved values are read through ConfigurationActivityTest.settings().
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import static com.brasavel.whatsapp.call.blocker.model.MyDay.FRI;
import static com.brasavel.whatsapp.call.blocker.model.MyDay.MON;
import static com.brasavel.whatsapp.call.blocker.model.MyDay.SAT;
import static com.brasavel.whatsapp.call.blocker.model.MyDay.SUN;
import static com.brasavel.whatsapp.call.blocker.model.MyDay.THU;
import static com.brasavel.whatsapp.call.blocker.model.MyDay.WED;
import static com.brasavel.whatsapp.call.blocker.ui.activity.ConfigurationActivityTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import app.dialog.PremiumDialog;
import data.Settings2;

@RunWith(RobolectricTestRunner.class)
public class TimerConfigActivityTest {
    @Rule public TestSupport support = new TestSupport();

    /**
     * presetHour is asserted before changing the time, so each picker must open on the time
     * currently shown: 22 for the start row and 6 for the end row here.
     */
    static void setTime(TimerConfigActivity a, int row, int presetHour, int hour, int minute) {
        a.findViewById(row).performClick();
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(presetHour, shadowOf(d).getHourOfDay());
        d.updateTime(hour, minute);
        d.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // The looper is idled so the positive button's callback runs and updates the shown text
        // before the caller checks it.
        TestSupport.idle(10);
    }

    /** Job 14, premium: days, start, end and switch saved on close and shown again. */
    @Test
    public void premiumScheduleSavedOnClose() {
        TestSupport.buyPremium();
        ActivityController<TimerConfigActivity> c = Robolectric.buildActivity(TimerConfigActivity.class).setup();
        TimerConfigActivity a = c.get();
        assertEquals("22:00", a.timeStartView.getText().toString());
        // Each day is clicked once, then Tuesday again; the saved list without TUE shows that days
        // start unselected and each click toggles one.
        for (View day : new View[]{a.monView, a.tueView, a.wedView, a.thuView, a.friView, a.satView, a.sunView}) {
            day.performClick();
        }
        a.tueView.performClick();
        setTime(a, R.id.time_start_c, 22, 7, 5);
        // The end picker opens at hour 6 before being set to 23:30.
        setTime(a, R.id.time_end_c, 6, 23, 30);
        assertEquals("07:05", a.timeStartView.getText().toString());
        assertEquals("23:30", a.timeEndView.getText().toString());
        a.serviceSwitch.performClick();
        // Turning the switch on hides disabledArea.
        assertEquals(View.GONE, a.disabledArea.getVisibility());
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
        // Destroying the activity completes the close, so the settings read next reflect the back
        // press and lifecycle end.
        c.pause().stop().destroy();

        Settings2 s = settings();
        assertTrue(s.timerEnabled);
        // Days are saved Monday first, with Tuesday removed by its second click.
        assertEquals(Arrays.asList(MON, WED, THU, FRI, SAT, SUN), s.timerDays);
        // All four time fields are compared as one list: 7:05 to 23:30.
        assertEquals(Arrays.asList(7, 5, 23, 30), Arrays.asList(s.startTime.hour, s.startTime.minute, s.endTime.hour, s.endTime.minute));
        TimerConfigActivity b = Robolectric.buildActivity(TimerConfigActivity.class).setup().get();
        assertTrue(b.sunView.isSelected());
        assertFalse(b.tueView.isSelected());
        assertEquals("23:30", b.timeEndView.getText().toString());
    }

    /** No premium: badge opens premium; back with the switch on shows the dialog, its dismissal leaves; saved off. */
    @Test
    public void withoutPremiumSavedOff() {
        ActivityController<TimerConfigActivity> c = Robolectric.buildActivity(TimerConfigActivity.class).setup();
        TimerConfigActivity a = c.get();
        a.premiumView.performClick();
        assertEquals(GetPremiumActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Monday is toggled even without premium and is still saved below.
        a.monView.performClick();
        a.serviceSwitch.performClick();
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PremiumDialog);
        // Back with the switch on shows the dialog and holds the screen open until the dialog goes
        // away.
        assertFalse(a.isFinishing());
        d.dismiss();
        TestSupport.idle(10);
        // Dismissing the dialog, followed by an idle, lets the screen finish.
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        // Without premium the timer is saved off although the switch was turned on, while the day
        // choice is kept.
        assertFalse(settings().timerEnabled);
        assertEquals(Collections.singletonList(MON), settings().timerDays);
    }
}
