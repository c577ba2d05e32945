package runtime;

/** Stand-in for the script runtime's byte sequence, as ThemeHelper.escapeByteSequence reads it. */
public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
