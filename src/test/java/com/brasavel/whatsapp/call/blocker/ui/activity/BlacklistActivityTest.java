/*
 * Drives the blacklist screen through its add menu and checks what LogRepository stores. Entries
 * come from a fake contacts provider, from the number and group screens, and from a multi-pick
 * result. The helpers click the add button, choose a menu row and answer the screen the activity
 * opened with a canned result, so no real picker runs. Other tests also exercise duplicate
 * handling, single removal, delete-all with its confirmation, and how the activation switch
 * changes the stored mode.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.TestSupport;
import com.brasavel.whatsapp.call.blocker.model.MyContact;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import data.LogRepository;
import data.Settings2;
import data.SettingsStore;
import picker.PickedContact;

@RunWith(RobolectricTestRunner.class)
public class BlacklistActivityTest {
    @Rule public TestSupport support = new TestSupport();

    /** Contacts: phone row "Ann" for any data row, no photos. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Paths outside "/data/" return null, so other lookups such as photos find nothing. The
         * row's contact id is the last path segment, so a pick of ".../data/7" yields id "7".
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            if (!uri.getPath().startsWith("/data/")) return null;
            MatrixCursor c = new MatrixCursor(new String[]{Phone.NUMBER, Phone.DISPLAY_NAME, Phone.CONTACT_ID});
            c.addRow(new Object[]{"+33 6 11 11 11 11", "Ann", uri.getLastPathSegment()});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Opens the add menu and clicks the dialog item at the given index: 0 is contacts, 1 is a
     * typed number and 2 is a group.
     */
    static void choose(Activity a, int row) {
        a.findViewById(R.id.add).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
        TestSupport.idle(10);
    }

    /** Add row 0: READ_CONTACTS denied (toast), then granted; data row 7 picked twice. */
    static void pickContactTwice(Activity a) {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ShadowActivity sa = shadowOf(a);
        String[] perm = {Manifest.permission.READ_CONTACTS};
        choose(a, 0);
        assertEquals(10, sa.getLastRequestedPermission().requestCode);
        // Takes any screen already started so the null check after the denial sees only what the
        // denial itself opened.
        sa.getNextStartedActivityForResult();
        a.onRequestPermissionsResult(10, perm, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(a.getString(R.string.af), ShadowToast.getTextOfLatestToast());
        // A denial must show the toast and must not launch the contact picker.
        assertNull(sa.peekNextStartedActivityForResult());
        // The shadow grant comes before the callback so a permission check made inside the handler
        // passes.
        shadowOf(a.getApplication()).grantPermissions(perm);
        a.onRequestPermissionsResult(10, perm, new int[]{PackageManager.PERMISSION_GRANTED});
        // On the first pass the picker is the one launched by the grant. On the second pass the
        // menu reopens it, and the same data row is returned to test deduplication.
        for (int i = 0; i < 2; i++) {
            if (i > 0) choose(a, 0);
            ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
            assertEquals(2, pick.requestCode);
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            sa.receiveResult(pick.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "7")));
        }
    }

    /**
     * Checks that the given menu row opens the given screen with the given request code. It then
     * feeds that screen's result back with the value in the "PHONE" extra, as if the screen had
     * finished.
     */
    static void addTyped(Activity a, int row, Class<?> screen, int code, String phone) {
        choose(a, row);
        ShadowActivity sa = shadowOf(a);
        ShadowActivity.IntentForResult r = sa.getNextStartedActivityForResult();
        assertEquals(screen.getName(), r.intent.getComponent().getClassName());
        assertEquals(code, r.requestCode);
        sa.receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("PHONE", phone));
    }

    /**
     * Builds the multi-pick result with only names set. Repeated names are kept in the list so
     * duplicate handling can be tested.
     */
    static Intent selection(String... names) {
        ArrayList<PickedContact> list = new ArrayList<>();
        for (String n : names) {
            PickedContact p = new PickedContact();
            p.name = n;
            list.add(p);
        }
        return new Intent().putParcelableArrayListExtra("extra_result_selection", list);
    }

    static void confirmDelete(Activity a) {
        a.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle(10);
    }

    static List<String> names(List<MyContact> list) {
        return list.stream().map(MyContact::getName).collect(Collectors.toList());
    }

    /**
     * Reads the repository rather than the adapter, so assertions check what was persisted.
     */
    static List<MyContact> stored() {
        return LogRepository.getInstance(TestSupport.app()).getBlacklist();
    }

    /** Job 10: add from contacts (once if picked twice), a number and a group; remove one. */
    @Test
    public void addsFromEachSourceAndRemovesOne() {
        BlacklistActivity a = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        pickContactTwice(a);
        addTyped(a, 1, UnknownNumberAddActivity.class, 30, "+33 6 12 34 56 78");
        addTyped(a, 2, GroupAddActivity.class, 40, "Family");
        // Stored order is newest first: the group added last comes first and Ann, added first,
        // comes last. Ann appears once although she was picked twice.
        assertEquals(Arrays.asList("Family", "+33 6 12 34 56 78", "Ann"), names(stored()));
        assertTrue(stored().get(0).isGroup());
        // The phone value comes from the provider's row, not from the pick intent.
        assertEquals("+33 6 11 11 11 11", stored().get(2).getPhone());
        assertEquals(3, a.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, a.deleteButton.getVisibility());

        // Child 1 is the typed number, matching the stored order. With three entries the
        // delete-all button is expected to be visible, and after removal leaves two it is expected
        // to be gone.
        a.recyclerView.getChildAt(1).findViewById(R.id.contact_remove).performClick();
        assertEquals(Arrays.asList("Family", "Ann"), names(stored()));
        assertEquals(View.GONE, a.deleteButton.getVisibility());
    }

    /** Multi-pick keeps one entry a name; delete-all (from 3) empties list and storage. */
    @Test
    public void multiPickThenDeleteAll() {
        BlacklistActivity a = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        // Request code 20 is the multi-pick result. Bob, Cy, Bob, Dee is expected to store Dee,
        // Bob, Cy, so the repeated Bob is placed by its later occurrence in a newest-first list.
        a.onActivityResult(20, Activity.RESULT_OK, selection("Bob", "Cy", "Bob", "Dee"));
        assertEquals(Arrays.asList("Dee", "Bob", "Cy"), names(stored()));
        assertEquals(View.VISIBLE, a.deleteButton.getVisibility());
        confirmDelete(a);
        assertTrue(stored().isEmpty());
        assertEquals(View.VISIBLE, a.emptyPanel.getVisibility());
        assertEquals(View.GONE, a.deleteButton.getVisibility());
    }

    /** From settings: the switch on saves mode C and unlocks adding; off puts the earlier mode back. */
    @Test
    public void switchSetsModeC() {
        Settings2 s = ConfigurationActivityTest.settings();
        // A non-C mode is stored first so turning the switch off can be seen to restore it.
        s.mode = "PN";
        SettingsStore.getInstance(TestSupport.app()).save(s);
        // The ACTION extra is the one the settings screen sends when opening this screen (see
        // ConfigurationActivityTest).
        BlacklistActivity a = Robolectric.buildActivity(BlacklistActivity.class,
                new Intent(TestSupport.app(), BlacklistActivity.class).putExtra("ACTION", true)).setup().get();
        // With the stored mode not C the switch is off and adding is locked.
        assertFalse(a.serviceActivator.isChecked());
        assertFalse(a.addButton.isEnabled());
        a.serviceActivator.performClick();
        assertEquals("C", ConfigurationActivityTest.settings().mode);
        assertTrue(a.addButton.isEnabled());
        assertEquals(View.GONE, a.disabledArea.getVisibility());
        a.serviceActivator.performClick();
        assertEquals("PN", ConfigurationActivityTest.settings().mode);
    }
}
