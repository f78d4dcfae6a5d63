/*
 * Robolectric tests for static helpers of OfflineDbUtils: a UTF-8 validity check, conversion of
 * entity trees and of maps and lists into value objects, reads of statistics and stored signals
 * from a Mockito SQLiteDatabase, MIME type helpers and hash map sizing. database() builds that
 * mock from a name-to-value map of statistics and a list of signal blobs, so each test states only
 * the rows it needs.
 */
package app.dbutil;

import static app.dbutil.OfflineDbUtils.*;
import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import com.brasavel.whatsapp.call.blocker.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import proto.OfflineSignal;
import runtime.*;

@RunWith(RobolectricTestRunner.class)
public class OfflineDbUtilsTest {
    @Rule public TestSupport support = new TestSupport();

    /**
     * Parses the hex into bytes and checks the whole array, from offset 0 to its length.
     */
    private static boolean utf8(String hex) {
        byte[] bytes = HexFormat.of().parseHex(hex);
        return INSTANCE.isValidUtf8(bytes, 0, bytes.length);
    }

    /** UTF-8 check: whole sequences pass; cut-off and malformed ones fail. */
    @Test
    public void utf8() {
        assertTrue(utf8("61c3a9e282acf09f9880"));
        assertTrue(utf8("61c3a9e282ac"));
        // Each bad input is its own assertion message, so a failure names the input that was
        // wrongly accepted.
        for (String bad : new String[]{"61c3a9e282acf09f98", "61c3a9e282", "61c3", "c080", "eda080", "f4908080", "6180"})
            assertFalse(bad, utf8(bad));
    }

    /** An entity tree becomes a call value with converted children; unknown types throw. */
    @Test
    public void entityTree() {
        // As asserted, type 5 yields a CallValue, 2 a StringValue, 3 a NumberValue and 4 a
        // BooleanValue, while 1 throws IllegalArgumentException. A type-2 child with no string set
        // becomes MISSING_VALUE, and a null entity becomes UNDEFINED_VALUE.
        EntityProto call = new EntityProto(5), s = new EntityProto(2), n = new EntityProto(3);
        call.name = "f";
        s.string = "x";
        n.number = 2.5;
        call.children.addAll(Arrays.asList(s, n, new EntityProto(4), new EntityProto(2)));
        CallValue value = (CallValue) convertEntity(call);
        assertEquals("f", value.name);
        assertEquals("x", ((StringValue) value.args.get(0)).value);
        assertEquals(2.5, ((NumberValue) value.args.get(1)).value, 0);
        assertNull(((BooleanValue) value.args.get(2)).value);
        assertSame(Value.MISSING_VALUE, value.args.get(3));
        assertSame(Value.UNDEFINED_VALUE, convertEntity(null));
        assertThrows(IllegalArgumentException.class, () -> convertEntity(new EntityProto(1)));
    }

    /** Maps and lists become object and array values in order; null keys drop; unknown types throw. */
    @Test
    public void mapAndList() {
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put("a", Arrays.asList(1, "two", null));
        map.put(7, true);
        map.put(null, 1L);
        // Keys become strings, so 7 becomes "7", the entry with the null key is dropped and
        // insertion order is kept. The Integer 1 comes back as the number 1.0 and null as
        // NULL_VALUE. A Float is rejected.
        ObjectValue value = (ObjectValue) wrapValue(map);
        assertEquals(Arrays.asList("a", "7"), new ArrayList<>(value.members.keySet()));
        ArrayValue list = (ArrayValue) value.members.get("a");
        assertEquals(3, list.length());
        assertEquals(1.0, ((NumberValue) list.items.get(0)).value, 0);
        assertSame(Value.NULL_VALUE, list.items.get(2));
        assertTrue(((BooleanValue) value.members.get("7")).value);
        assertThrows(IllegalArgumentException.class, () -> wrapValue(1f));
    }

    private static SQLiteDatabase database(Map<String, Long> statistics, byte[]... signals) {
        SQLiteDatabase db = mock(SQLiteDatabase.class);
        // The statistics query answers by the name passed as the first selection argument. It
        // returns a one-row "value" cursor when the map holds that name and an empty cursor
        // otherwise.
        when(db.query(eq("offline_signal_statistics"), any(), eq("statistic_name = ?"), any(), any(), any(), any()))
                .thenAnswer(call -> {
                    MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
                    Long v = statistics.get(((String[]) call.getArgument(3))[0]);
                    if (v != null) cursor.addRow(new Object[]{v});
                    return cursor;
                });
        MatrixCursor rows = new MatrixCursor(new String[]{"serialized_proto_data"});
        for (byte[] signal : signals) rows.addRow(new Object[]{signal});
        // The contents query, with null selection and arguments, returns one cursor holding each
        // given blob as a row, in order.
        when(db.query(eq("offline_signal_contents"), any(), isNull(), isNull(), any(), any(), any())).thenReturn(rows);
        return db;
    }

    /** Statistics are read by name from a database that holds them, and are 0 where none is stored. */
    @Test
    public void statistics() {
        SQLiteDatabase db = database(Map.of("failed_requests", 3L, "total_requests", 7L,
                "last_successful_request_time", 123456789012L)), empty = database(Map.of());
        // Index 0 reads failed_requests (3) and 1 reads total_requests (7). getStatisticLong reads
        // last_successful_request_time, which is beyond the int range, and the empty database
        // gives 0 for each.
        assertEquals(3, getStatisticInt(db, 0));
        assertEquals(7, getStatisticInt(db, 1));
        assertEquals(123456789012L, getStatisticLong(db));
        assertEquals(0, getStatisticInt(empty, 0));
        assertEquals(0L, getStatisticLong(empty));
    }

    /** Stored signals are parsed; rows that fail to parse are skipped. */
    @Test
    public void signalRows() {
        byte[] valid = {0x08, (byte) 0x96, 0x01, 0x12, 0x02, 'h', 'i'};
        // Five rows are given and only the valid one parses, so bad rows are skipped rather than
        // ending the load; the parsed signal's field 1 holds 150.
        ArrayList<?> signals = loadOfflineSignals(database(Map.of(),
                new byte[]{0x12, 0x05, 'h'}, valid, new byte[]{0x0C}, new byte[]{0x00, 0x01}, new byte[]{0x0F}));
        assertEquals(1, signals.size());
        assertEquals(List.of(150L), ((OfflineSignal) signals.get(0)).fields.getField(1).getVarintList());
    }

    /** MIME helpers take the part before '/', answer false for null and reject a type without '/'. */
    @Test
    public void mimeTypes() {
        assertEquals("video", getMimeType("video/mp4"));
        assertTrue(isVideoMimeType("video/mp4"));
        assertFalse(isAudioMimeType("video/mp4"));
        assertTrue(isAudioMimeType("audio/ogg"));
        assertFalse(isAudioMimeType(null));
        assertThrows(IllegalArgumentException.class, () -> getMimeType("abc"));
    }

    /** Hash map capacity for an expected size at load factor 0.75, capped at Integer.MAX_VALUE. */
    @Test
    public void capacity() {
        // 2 / 0.75 is about 2.67 and gives 3, and 12 / 0.75 is 16 and gives 17, both matching the
        // quotient plus one truncated. 1 << 30 is answered with Integer.MAX_VALUE.
        assertEquals(3, calculateCapacity(2));
        assertEquals(17, calculateCapacity(12));
        assertEquals(Integer.MAX_VALUE, calculateCapacity(1 << 30));
    }
}
