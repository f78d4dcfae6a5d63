/*
 * Tests the screen for entering an unknown number under a French locale set by @Config. open()
 * sets the SIM and network country on the shadow TelephonyManager before building the activity.
 * The tests check where the country code comes from, the country label, when Next is enabled, the
 * international form returned as the PHONE extra with RESULT_OK, and how keys move focus between
 * the code and number fields.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class UnknownNumberAddActivityTest {
    @Rule public TestSupport support = new TestSupport();

    static UnknownNumberAddActivity open(String sim, String network) {
        // Countries are set before building because the activity reads them during setup.
        ShadowTelephonyManager phone = shadowOf(TestSupport.app().getSystemService(TelephonyManager.class));
        phone.setSimCountryIso(sim);
        phone.setNetworkCountryIso(network);
        return Robolectric.buildActivity(UnknownNumberAddActivity.class).setup().get();
    }

    static String label(UnknownNumberAddActivity a) {
        return a.isoView.getText().toString();
    }

    static void key(View v, int code) {
        // Only an ACTION_DOWN event is sent, with no matching ACTION_UP.
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    /** Job 12: no SIM, locale FR -> +33; Next, on from 5 digits, returns the international form. */
    @Test
    public void localeCodeAndNextReturnsNumber() {
        UnknownNumberAddActivity a = open("", "");
        assertEquals("33", a.phoneCodeEdit.getText().toString());
        assertEquals("FRANCE (+33)", label(a));
        // Four digits keep Next disabled; the nine-digit number below enables it.
        a.phoneEdit.setText("6123");
        assertFalse(a.nextButton.isEnabled());
        a.phoneEdit.setText("612345678");
        assertTrue(a.nextButton.isEnabled());
        a.nextButton.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result is the number in international form, grouped with spaces: 33 and 612345678
        // become "+33 6 12 34 56 78".
        assertEquals("+33 6 12 34 56 78", shadowOf(a).getResultIntent().getStringExtra("PHONE"));
    }

    /** The SIM country comes first, then the network's; the code is read as a country code. */
    @Test
    public void simThenNetworkCountry() {
        // A SIM country of de wins over the network's it, giving code 49.
        UnknownNumberAddActivity a = open("de", "it");
        assertEquals("49", a.phoneCodeEdit.getText().toString());
        a.phoneEdit.setText("15123456789");
        a.nextButton.performClick();
        assertEquals("+49 1512 3456789", shadowOf(a).getResultIntent().getStringExtra("PHONE"));
        // With an empty SIM country, the network's it gives 39.
        assertEquals("39", open("", "it").phoneCodeEdit.getText().toString());
    }

    /** A code with no region, or none, clears the label: Next off, only toasts; a known code is looked up. */
    @Test
    public void codeEditsLookRegionUpAgain() {
        UnknownNumberAddActivity a = open("", "");
        a.phoneEdit.setText("612345678");
        // Code 999 has no region, so the label clears, Next is disabled, and a click only shows
        // the R.string.c toast without finishing.
        a.phoneCodeEdit.setText("999");
        assertEquals("", label(a));
        assertFalse(a.nextButton.isEnabled());
        a.nextButton.performClick();
        assertEquals(a.getString(R.string.c), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.phoneCodeEdit.setText("44");
        // The expected label is built from Locale, so it matches the country name in the test's
        // default locale, upper-cased with the code in parentheses.
        assertEquals(new Locale("", "GB").getDisplayCountry().toUpperCase() + " (+44)", label(a));
        assertTrue(a.nextButton.isEnabled());
        // An empty code also clears the label.
        a.phoneCodeEdit.setText("");
        assertEquals("", label(a));
    }

    /** A key in a 3-digit code moves to the number; DEL in an empty number goes back. */
    @Test
    public void keysMoveFocusBetweenFields() {
        UnknownNumberAddActivity a = open("", "");
        a.phoneCodeEdit.requestFocus();
        // With the two-digit code 33, a key press keeps focus in the code field.
        key(a.phoneCodeEdit, KeyEvent.KEYCODE_1);
        assertTrue(a.phoneCodeEdit.isFocused());
        a.phoneCodeEdit.setText("123");
        // Once the code has three digits, the next key moves focus to the number field.
        key(a.phoneCodeEdit, KeyEvent.KEYCODE_1);
        assertTrue(a.phoneEdit.isFocused());
        // DEL in the empty number field sends focus back to the code.
        key(a.phoneEdit, KeyEvent.KEYCODE_DEL);
        assertTrue(a.phoneCodeEdit.isFocused());
        a.phoneEdit.setText("6");
        a.phoneEdit.requestFocus();
        // When the number is not empty, DEL stays in the number field.
        key(a.phoneEdit, KeyEvent.KEYCODE_DEL);
        assertTrue(a.phoneEdit.isFocused());
    }
}
