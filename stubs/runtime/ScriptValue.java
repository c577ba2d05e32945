package runtime;

/** Stand-in for the script runtime's value type (ThemeHelper.callMethod). */
public class ScriptValue {
    public static final ScriptValue TRUE_VALUE = new ScriptString("true");
    public static final ScriptValue FALSE_VALUE = new ScriptString("false");

    public String stringValue() {
        return String.valueOf(this);
    }
}
