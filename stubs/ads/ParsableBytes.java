// Stand-in for the media library's parsable byte array: big-endian reads over its data array.
package ads;

public final class ParsableBytes {
    public byte[] data;
    public int position;

    public ParsableBytes(int size) {
        data = new byte[size];
    }

    // Reads start again at 0 over the first size bytes; data grows when it is smaller.
    public void reset(int size) {
        if (data.length < size) {
            data = new byte[size];
        }
        position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    // A value with its top bit set comes out negative.
    public long readUnsignedLongToLong() {
        long high = readUnsignedInt();
        return high << 32 | readUnsignedInt();
    }
}
