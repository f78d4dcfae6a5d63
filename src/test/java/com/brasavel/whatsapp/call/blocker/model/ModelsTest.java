/*
 * Checks the static selection counter of MyFile. Every change to it goes through checkAll,
 * unCheckAll, setSelected, decrementCount, checkAllFiles and unCheckAllFiles. The counter is
 * shared static state, so the test sets it to 0 both before and after its steps.
 */
package com.brasavel.whatsapp.call.blocker.model;

import static org.junit.Assert.*;

import com.brasavel.whatsapp.call.blocker.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    @Rule public TestSupport support = new TestSupport();

    /** The shared selection count follows check-all, un-check-all and single changes, never below 0. */
    @Test
    public void selectionCount() {
        // The count is static and survives between tests, so it starts from a known 0.
        MyFile.selectedCount = 0;
        MyFile a = new MyFile(), b = new MyFile();
        // The list built around a is the one the steps below change.
        List<MyFile> files = new MyFileList(a).myFiles;
        files.add(b);
        MyFile.checkAll(files);
        assertEquals(2, MyFile.selectedCount);
        assertTrue(a.isSelected() && b.isSelected());
        // unCheckAll skips the null entry and still clears both files.
        files.add(null);
        MyFile.unCheckAll(files);
        assertEquals(0, MyFile.selectedCount);
        assertFalse(a.isSelected() || b.isSelected());
        a.setSelected(true);
        assertEquals(1, MyFile.selectedCount);
        a.setSelected(false);
        // Decrementing at 0 leaves the count at 0.
        MyFile.decrementCount();
        assertEquals(0, MyFile.selectedCount);
        MyFile.checkAllFiles(List.of(a, b));
        assertEquals(2, MyFile.selectedCount);
        MyFile.unCheckAllFiles(List.of(a, b));
        assertEquals(0, MyFile.selectedCount);
        // Unlike unCheckAll, checkAllFiles fails on the null entry.
        assertThrows(NullPointerException.class, () -> MyFile.checkAllFiles(files));
        MyFile.selectedCount = 0;
    }
}
