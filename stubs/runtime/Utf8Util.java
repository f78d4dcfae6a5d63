// Stand-in for the protobuf runtime's UTF-8 helper: the state of a multi-byte sequence cut off by a limit.
package runtime;

public final class Utf8Util {
    /**
     * bytes[index - 1] is a lead byte and its continuation bytes run from index up to limit. Returns 0
     * when the sequence is complete, -1 when it is malformed, and otherwise the bytes read so far
     * packed with the lead in the low byte, so an unfinished sequence is never 0.
     */
    public static int partialState(byte[] bytes, int index, int limit) {
        int lead = bytes[index - 1] & 0xFF;
        if (lead < 0x80) {
            return 0;
        }
        if (lead < 0xC2 || lead > 0xF4) {
            return -1;
        }
        int needed = lead >= 0xF0 ? 3 : lead >= 0xE0 ? 2 : 1;
        int state = lead;
        int read = 0;
        while (read < needed && index + read < limit) {
            int b = bytes[index + read] & 0xFF;
            // Continuation bytes are 0x80..0xBF.
            if ((b & 0xC0) != 0x80) {
                return -1;
            }
            read++;
            state |= b << (8 * read);
        }
        return read == needed ? 0 : state;
    }
}
