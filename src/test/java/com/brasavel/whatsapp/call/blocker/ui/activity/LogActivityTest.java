/*
 * Robolectric tests for the log screen, which seed call logs through the LogRepository singleton,
 * start LogActivity and check its rows, empty panel and clear-all button before and after
 * clearing. The clear step reuses the confirmation helper from BlacklistActivityTest, so that
 * helper's dialog flow must also fit this screen. The TestSupport rule wraps each test.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.TestSupport;
import com.brasavel.whatsapp.call.blocker.model.Log;
import com.brasavel.whatsapp.call.blocker.model.WAType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import data.LogRepository;

@RunWith(RobolectricTestRunner.class)
public class LogActivityTest {
    @Rule public TestSupport support = new TestSupport();

    /**
     * Builds a log with a fixed message and timestamp, so rows differ only by title and WAType;
     * the first row's icon is later checked against its type.
     */
    static Log log(String title, WAType type) {
        Log log = new Log();
        log.setTitle(title);
        log.setMessage("Voice call");
        log.setTimestamp(1_700_000_000_000L);
        log.setWaType(type);
        return log;
    }

    /** Job 8: stored logs listed; confirmed clear-all empties list and storage; back leaves. */
    @Test
    public void listsClearsAndLeaves() {
        // Logs are saved before the activity is built because setup() runs the lifecycle that
        // fills the list; saving afterwards would not show up here.
        LogRepository.getInstance(TestSupport.app()).saveCallLogs(Arrays.asList(log("Ann", WAType.WB), log("Bob", WAType.WA)));
        LogActivity a = Robolectric.buildActivity(LogActivity.class).setup().get();
        assertEquals(2, a.logList.getChildCount());
        View row = a.logList.getChildAt(0);
        assertEquals("Ann", ((TextView) row.findViewById(R.id.log_title)).getText().toString());
        // Ann was saved first with WAType.WB, so row 0 must keep stored order and map WB to
        // R.drawable.wb.
        assertEquals(R.drawable.wb, shadowOf(((ImageView) row.findViewById(R.id.log_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, a.emptyPanel.getVisibility());
        assertEquals(View.VISIBLE, a.deleteButton.getVisibility());

        // After confirming, the list and the repository must both be empty, and the empty panel
        // and delete button swap visibility.
        BlacklistActivityTest.confirmDelete(a);
        assertEquals(0, a.logList.getChildCount());
        assertTrue(LogRepository.getInstance(TestSupport.app()).getCallLogs().isEmpty());
        assertEquals(View.VISIBLE, a.emptyPanel.getVisibility());
        assertEquals(View.GONE, a.deleteButton.getVisibility());

        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    /** With no logs the empty panel shows and clear-all is hidden. */
    @Test
    public void emptyLogHidesClearAll() {
        // Nothing is saved before setup, so the screen opens on the empty state.
        LogActivity a = Robolectric.buildActivity(LogActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.emptyPanel.getVisibility());
        assertEquals(View.GONE, a.deleteButton.getVisibility());
    }
}
