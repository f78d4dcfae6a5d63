// Stand-in for the media library's extractor input: peeks ahead through bytes of known length.
package ads;

public class PeekableInput {
    public final byte[] data;
    public int peekPosition;

    public PeekableInput(byte[] data) {
        this.data = data;
    }

    public long getLength() {
        return data.length;
    }

    public long getPeekPosition() {
        return peekPosition;
    }

    /**
     * Copies the next length bytes and moves past them. When fewer are left, nothing is read and this
     * returns false if allowEndOfInput is set, or throws otherwise.
     */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (peekPosition + length > data.length) {
            if (allowEndOfInput) {
                return false;
            }
            throw new IndexOutOfBoundsException("Peek past the end of input");
        }
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
        return true;
    }

    public void peekFully(byte[] target, int offset, int length) {
        peekFully(target, offset, length, false);
    }

    public void advancePeekPosition(int length) {
        if (peekPosition + length > data.length) {
            throw new IndexOutOfBoundsException("Peek past the end of input");
        }
        peekPosition += length;
    }
}
