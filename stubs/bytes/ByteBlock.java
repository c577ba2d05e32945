package bytes;

/** Stand-in for the protocol library's immutable byte string, as ThemeHelper.escapeBytes reads it. */
public class ByteBlock {
    private final byte[] bytes;

    public ByteBlock(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }
}
