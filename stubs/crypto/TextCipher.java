package crypto;

/**
 * Stand-in for the app's text cipher, which decodes the code's hidden strings and the
 * section text. It is no decoder: it hands back the text it is given, so the sample database
 * stores that text plainly.
 */
public class TextCipher {
    public String decrypt(String key, String text) {
        return text;
    }
}
