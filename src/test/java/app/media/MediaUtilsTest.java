/*
 * Exercises the static helpers in MediaUtils: an MP4 sniffer over hand-built byte streams, a code
 * remap, a set hash, a removeAll helper, and releaseResource on defaultInstance. box() and sniff()
 * put ISO base-media boxes together so that each assertion changes one header field or box type.
 * setHelpers uses one HashSet across its steps, so each call works on what the previous calls left
 * in it.
 */
package app.media;

import static app.media.MediaUtils.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;

import com.brasavel.whatsapp.call.blocker.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.*;

import ads.*;
import overlay.OverlayController;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {
    @Rule public TestSupport support = new TestSupport();

    /**
     * Lays out one box: a 4-byte big-endian size equal to the whole length, the 4-byte type, then
     * 4 bytes per brand. For example, box("moov") is 8 bytes with size 8, and an ftyp box with
     * four brands is 24 bytes.
     */
    private static byte[] box(String type, String... brands) {
        ByteBuffer b = ByteBuffer.allocate(8 + 4 * brands.length);
        b.putInt(b.capacity()).put(type.getBytes());
        for (String brand : brands) b.put(brand.getBytes());
        return b.array();
    }

    /**
     * Joins the boxes into one stream and asks whether it sniffs as MP4 with the given fragmented
     * expectation.
     */
    private static boolean sniff(boolean fragmented, byte[]... boxes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] box : boxes) out.writeBytes(box);
        return sniffFragmentedMp4(new PeekableInput(out.toByteArray()), fragmented, false);
    }

    /** MP4 sniffing: a known brand is needed, and moof tells a fragmented file from a plain one. */
    @Test
    public void fragmentedMp4() {
        // The brand list follows the ftyp layout: major brand, a 4-byte minor version (here
        // zeros), then the compatible brands.
        byte[] ftyp = box("ftyp", "isom", "\0\0\0\0", "isom", "mp41");
        // Each file passes only when the fragmented flag matches the presence of a moof box, and
        // fails when it does not.
        assertTrue(sniff(true, ftyp, box("moov"), box("moof")));
        assertFalse(sniff(false, ftyp, box("moov"), box("moof")));
        assertTrue(sniff(false, ftyp, box("moov"), box("mdat")));
        assertFalse(sniff(true, ftyp, box("moov"), box("mdat")));
        // 3gp6 is accepted as a known brand and abcd is not.
        assertTrue(sniff(false, box("ftyp", "3gp6", "\0\0\0\0"), box("mdat")));
        assertFalse(sniff(false, box("ftyp", "abcd", "\0\0\0\0"), box("mdat")));
        // A size field of 1 means a 64-bit size follows the type, here 32 = 4 + 4 + 8 + 16 bytes.
        byte[] large = ByteBuffer.allocate(32).putInt(1).put("ftyp".getBytes())
                .putLong(32).put("isom\0\0\0\0isommp41".getBytes()).array();
        assertTrue(sniff(true, large, box("moof")));
        // An ftyp box that declares a size of 4, smaller than its own 8-byte header, is rejected.
        assertFalse(sniff(false, ByteBuffer.allocate(8).putInt(4).put("ftyp".getBytes()).array()));
    }

    /** Code remap: 0, 1, 2 to 1, 2, 3 and anything else to 0. */
    @Test
    public void codeRemap() {
        assertEquals(1, remapCode(0));
        assertEquals(2, remapCode(1));
        assertEquals(3, remapCode(2));
        assertEquals(0, remapCode(5));
    }

    /**
     * The view reports the element set {2, 9} and a size of 6, and its iterator throws. So a
     * removeAllFrom that succeeds must have read elementSet() rather than iterating.
     */
    static class Multiset extends AbstractCollection<Integer> implements ElementSetView<Integer> {
        public Set<Integer> elementSet() {
            return Set.of(2, 9);
        }

        public Iterator<Integer> iterator() {
            throw new UnsupportedOperationException();
        }

        public int size() {
            return 6;
        }
    }

    /** Set helpers: the Set hash with null as 0, and removeAll through a list, a larger set or a view. */
    @Test
    public void setHelpers() {
        // The null element adds 0 to the sum of element hashes, so the result equals
        // "a".hashCode().
        assertEquals("a".hashCode(), hashCodeOfSet(new HashSet<>(Arrays.asList("a", null))));
        Set<Integer> set = new HashSet<>(List.of(1, 2, 3));
        // 9 is absent, but the call still returns true because 2 was removed.
        assertTrue(removeAllFrom(set, List.of(2, 9)));
        assertEquals(Set.of(1, 3), set);
        assertTrue(removeAllFrom(set, Set.of(3, 4, 5, 6)));
        assertEquals(Set.of(1), set);
        // No common element: the set is left unchanged and the call returns false.
        assertFalse(removeAllFrom(set, Set.of(4, 5, 6)));
        set.add(2);
        assertTrue(removeAllFrom(set, new Multiset()));
        assertEquals(Set.of(1), set);
    }

    /** Releasing an overlay controller takes its view out; anything else is refused. */
    @Test
    public void release() {
        FrameLayout parent = new FrameLayout(TestSupport.app());
        View view = new View(parent.getContext());
        parent.addView(view);
        defaultInstance.releaseResource(new OverlayController(view));
        assertEquals(0, parent.getChildCount());
        // Anything other than an OverlayController fails with a cast error.
        assertThrows(ClassCastException.class, () -> defaultInstance.releaseResource(view));
    }
}
