/*
 * Robolectric checks of WhiteListActivity: the switch writes whiteListEnabled to settings and
 * enables the add button, entries come in as picked contacts, typed numbers and groups through
 * helpers from BlacklistActivityTest, and removals must change both the rows shown and the
 * contacts kept in LogRepository. Each test builds its own activity, and stored() reads back what
 * was saved.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import static com.brasavel.whatsapp.call.blocker.ui.activity.BlacklistActivityTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.TestSupport;
import com.brasavel.whatsapp.call.blocker.model.MyContact;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import data.LogRepository;

@RunWith(RobolectricTestRunner.class)
public class WhiteListActivityTest {
    @Rule public TestSupport support = new TestSupport();

    /**
     * Reads the repository itself, so the assertions check what was saved and not only what the
     * list shows.
     */
    static List<MyContact> stored() {
        return LogRepository.getInstance(TestSupport.app()).getContacts();
    }

    /** Job 11: switch saves whiteListEnabled; add from contacts, number, group; remove one; back. */
    @Test
    public void switchAddRemoveAndBack() {
        WhiteListActivity a = Robolectric.buildActivity(WhiteListActivity.class).setup().get();
        // The switch starts off, so adding stays blocked until it is turned on.
        assertFalse(a.addButton.isEnabled());
        a.serviceSwitch.performClick();
        assertTrue(ConfigurationActivityTest.settings().whiteListEnabled);
        assertTrue(a.addButton.isEnabled());
        assertEquals(View.GONE, a.disabledArea.getVisibility());

        BlacklistActivityTest.pickContactTwice(a);
        BlacklistActivityTest.addTyped(a, 1, UnknownNumberAddActivity.class, 30, "+33 6 12 34 56 78");
        BlacklistActivityTest.addTyped(a, 2, GroupAddActivity.class, 40, "Family");
        // Stored order puts the last added entry first: Family came last and Ann first, and
        // pickContactTwice leaves a single Ann.
        assertEquals(Arrays.asList("Family", "+33 6 12 34 56 78", "Ann"), names(stored()));
        assertTrue(stored().get(0).isGroup());
        assertEquals(3, a.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, a.deleteButton.getVisibility());

        a.recyclerView.getChildAt(0).findViewById(R.id.contact_remove).performClick();
        assertEquals(Arrays.asList("+33 6 12 34 56 78", "Ann"), names(stored()));
        // The delete-all button showed at three entries and is hidden again at two.
        assertEquals(View.GONE, a.deleteButton.getVisibility());
        // White-list entries must not end up in the blacklist.
        assertTrue(LogRepository.getInstance(TestSupport.app()).getBlacklist().isEmpty());

        a.serviceSwitch.performClick();
        assertFalse(ConfigurationActivityTest.settings().whiteListEnabled);
        assertFalse(a.addButton.isEnabled());
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    /** Multi-pick keeps one entry a name; delete-all (from 3) empties list and storage. */
    @Test
    public void multiPickThenDeleteAll() {
        WhiteListActivity a = Robolectric.buildActivity(WhiteListActivity.class).setup().get();
        // Bob is selected twice but stored once, so three names remain.
        a.onActivityResult(20, Activity.RESULT_OK, BlacklistActivityTest.selection("Bob", "Cy", "Bob", "Dee"));
        assertEquals(Arrays.asList("Dee", "Bob", "Cy"), names(stored()));
        assertEquals(View.VISIBLE, a.deleteButton.getVisibility());
        BlacklistActivityTest.confirmDelete(a);
        assertTrue(stored().isEmpty());
        // With nothing stored, the empty panel shows.
        assertEquals(View.VISIBLE, a.emptyPanView.getVisibility());
        assertEquals(View.GONE, a.deleteButton.getVisibility());
    }
}
