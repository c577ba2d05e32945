package ads;

/** Stand-in for the protocol library's exception for malformed input (here: bad UTF-8). */
public class InvalidDataException extends java.io.IOException {
    public InvalidDataException(String message) {
        super(message);
    }

    public static InvalidDataException invalidUtf8() {
        return new InvalidDataException("Protocol message had invalid UTF-8.");
    }
}
