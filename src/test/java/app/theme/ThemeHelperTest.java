/*
 * Tests ThemeHelper's theme lookup, which reads the "ThemeSelected" preference and maps it to a
 * style and colours. They also cover its message formatting, index and range checks, byte
 * escaping, UTF-8 decoding and script method calls. The two private helpers require an exact
 * exception message or an InvalidDataException.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import ads.InvalidDataException;
import app.notes.PrefHelper;
import com.google.protobuf.ByteString;
import com.pririlin.IndianAccountingStandards.R;
import engine.Evaluator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import runtime.ScriptFunction;
import runtime.ScriptObject;
import runtime.ScriptString;
import runtime.ScriptValue;

@RunWith(RobolectricTestRunner.class)
public class ThemeHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void noChosenThemeGivesTheDefaultStyleAndColours() {
        // With no preference saved, the selected theme is the default theme's name.
        assertEquals(context.getString(R.string.AppThemeDefault), ThemeHelper.getSelectedTheme(context));
        assertEquals(R.style.AppTheme, ThemeHelper.getAppThemeResId(context));
        assertEquals(context.getColor(R.color.colorPrimaryDefault), ThemeHelper.getPrimaryColor(context));
    }

    @Test
    public void aChosenThemeGivesItsStyleAndColours() {
        // Stored in upper case but still resolved to the Black style, so theme names are matched
        // without regard to case.
        PrefHelper.saveString("ThemeSelected", context.getString(R.string.AppThemeBlack).toUpperCase(), context);
        assertEquals(R.style.AppThemeBlack, ThemeHelper.getAppThemeResId(context));
        assertEquals(context.getColor(R.color.colorPrimaryBlack), ThemeHelper.getPrimaryColor(context));
        int text = context.getColor(R.color.webview_text_color_Black);
        // The webview colour is returned as #RRGGBB: masking with 0xFFFFFF drops alpha, so
        // 0xFF112233 becomes "#112233".
        assertEquals(String.format("#%06X", 0xFFFFFF & text), ThemeHelper.getWebviewTextColor(context));
    }

    @Test
    public void anUnknownThemeFallsBackToTheDefault() {
        PrefHelper.saveString("ThemeSelected", "Purple", context);
        assertEquals(R.style.AppTheme, ThemeHelper.getAppThemeResId(context));
        // The theme name is passed in here rather than read from the preference. An unknown name
        // gives the default node colour, and Teal gives its own.
        assertEquals(context.getColor(R.color.default_single_node),
                ThemeHelper.getDefaultSingleNodeColor("Purple", context));
        assertEquals(context.getColor(R.color.default_single_node_teal),
                ThemeHelper.getDefaultSingleNodeColor(context.getString(R.string.AppThemeTeal), context));
    }

    @Test
    public void formatFillsPlaceholdersInOrderAndBracketsExtraArguments() {
        // A placeholder with no argument stays literal. Arguments without a placeholder are
        // appended in brackets, so 2 and 3 become " [2, 3]".
        assertEquals("a of %s", ThemeHelper.format("%s of %s", "a"));
        assertEquals("x=1 [2, 3]", ThemeHelper.format("x=%s", 1, 2, 3));
        Object broken = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        Object[] args = {null, broken};
        // lenientFormat does not fail on null or on a toString that throws. Null prints as "null",
        // and the broken object prints as a placeholder naming the exception class.
        String text = ThemeHelper.lenientFormat("%s and %s", args);
        assertTrue(text, text.startsWith("null and <"));
        assertTrue(text, text.endsWith(" threw java.lang.IllegalStateException>"));
        // The args array is changed in place: its null element now holds the string "null".
        assertEquals("null", args[0]);
    }

    @Test
    public void indexAndRangeChecksReportTheFirstBadBound() {
        // A valid index is returned unchanged.
        assertEquals(2, ThemeHelper.checkIndex(2, 3));
        assertThrows("index (3) must be less than size (3)", () -> ThemeHelper.checkIndex(3, 3));
        // With both the index and the size negative, the index is reported. With index 0 and a
        // negative size, the size error appears.
        assertThrows("index (-1) must not be negative", () -> ThemeHelper.checkIndex(-1, -5));
        assertThrows("negative size: -5", () -> ThemeHelper.checkIndex(0, -5));
        // The end may equal the size, and the start may equal the end.
        ThemeHelper.checkRange(2, 5, 5);
        ThemeHelper.checkRange(5, 5, 5);
        assertThrows("end index (6) must not be greater than size (5)", () -> ThemeHelper.checkRange(0, 6, 5));
        assertThrows("start index (-1) must not be negative", () -> ThemeHelper.checkRange(-1, 2, 5));
        assertThrows("end index (1) must not be less than start index (3)", () -> ThemeHelper.checkRange(3, 1, 5));
    }

    @Test
    public void escapeBytesWritesCEscapesAndOctal() {
        ByteString bytes = ByteString.copyFrom(new byte[] {'a', '\n', '"', '\\', 0, 27, 127, (byte) 0xFF});
        // The newline, quote and backslash get C escapes. Other unprintable bytes become
        // three-digit octal: 0 is \000, 27 is \033, 127 is \177 and 0xFF is \377.
        assertEquals("a\\n\\\"\\\\\\000\\033\\177\\377", ThemeHelper.escapeBytes(bytes));
    }

    @Test
    public void utf8DecodersAcceptGoodBytesAndRefuseBadOnes() throws Exception {
        char[] out = new char[2];
        // Two-byte decode: (0xC3 & 0x1F) << 6 | (0xA9 & 0x3F) = 0xC0 | 0x29 = 0xE9.
        ThemeHelper.decodeTwoBytes((byte) 0xC3, (byte) 0xA9, out, 0);
        assertEquals('\u00E9', out[0]);
        // Three-byte decode: 0x2000 | (0x02 << 6) | 0x2C = 0x20AC.
        ThemeHelper.decodeThreeBytes((byte) 0xE2, (byte) 0x82, (byte) 0xAC, out, 0);
        assertEquals('\u20AC', out[0]);
        ThemeHelper.decodeFourBytes((byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x80, out, 0);
        // Four-byte sequences above the BMP fill both slots of out with a surrogate pair.
        assertEquals("\uD83D\uDE00", new String(out));
        // Rejected in order: an overlong two-byte form, an overlong three-byte form, an encoded
        // surrogate, a code point above U+10FFFF, and a byte that does not start with the 10
        // continuation bits.
        assertInvalid(() -> ThemeHelper.decodeTwoBytes((byte) 0xC1, (byte) 0x81, out, 0));
        assertInvalid(() -> ThemeHelper.decodeThreeBytes((byte) 0xE0, (byte) 0x80, (byte) 0x80, out, 0));
        assertInvalid(() -> ThemeHelper.decodeThreeBytes((byte) 0xED, (byte) 0xA0, (byte) 0x80, out, 0));
        assertInvalid(() -> ThemeHelper.decodeFourBytes((byte) 0xF4, (byte) 0x90, (byte) 0x80, (byte) 0x80, out, 0));
        assertInvalid(() -> ThemeHelper.decodeFourBytes((byte) 0xF0, (byte) 0x9F, (byte) 0x41, (byte) 0x80, out, 0));
    }

    @Test
    public void callMethodPrefersOwnFunctionsThenHasOwnProperty() {
        // The identity evaluator keeps the test independent of real script evaluation.
        Evaluator evaluator = value -> value;
        ScriptObject target = new ScriptObject();
        ScriptValue answer = new ScriptString("called");
        target.properties.put("run", new ScriptFunction() {
            @Override
            public ScriptValue call(Evaluator e, List args) {
                return answer;
            }
        });
        target.properties.put("name", new ScriptString("x"));
        // An own property holding a ScriptFunction is called, and its result comes back unchanged.
        assertSame(answer, ThemeHelper.callMethod(target, new ScriptString("run"), evaluator, new ArrayList<>()));
        ArrayList<ScriptValue> args = new ArrayList<>(Arrays.asList(new ScriptString("name")));
        // hasOwnProperty is answered by callMethod itself with the shared TRUE_VALUE or
        // FALSE_VALUE, hence assertSame.
        assertSame(ScriptValue.TRUE_VALUE,
                ThemeHelper.callMethod(target, new ScriptString("hasOwnProperty"), evaluator, args));
        args.set(0, new ScriptString("missing"));
        assertSame(ScriptValue.FALSE_VALUE,
                ThemeHelper.callMethod(target, new ScriptString("hasOwnProperty"), evaluator, args));
        // A property that exists but is not a function, and a name with no property at all, fail
        // with different messages.
        assertThrows("name is not a function",
                () -> ThemeHelper.callMethod(target, new ScriptString("name"), evaluator, args));
        assertThrows("Object has no function other",
                () -> ThemeHelper.callMethod(target, new ScriptString("other"), evaluator, args));
    }

    private interface Call {
        void run() throws Exception;
    }

    /**
     * fail() throws an AssertionError. That is not an Exception, so it escapes the catch and the
     * test fails when nothing is thrown. Any thrown exception must carry exactly the given
     * message.
     */
    private static void assertThrows(String message, Call call) {
        try {
            call.run();
            fail("expected: " + message);
        } catch (Exception e) {
            assertEquals(message, e.getMessage());
        }
    }

    /**
     * Passes only if the call throws, and the exception thrown must be an InvalidDataException.
     */
    private static void assertInvalid(Call call) {
        try {
            call.run();
            fail("expected invalid UTF-8");
        } catch (Exception e) {
            assertTrue(e instanceof InvalidDataException);
        }
    }
}
