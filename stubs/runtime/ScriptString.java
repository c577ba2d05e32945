package runtime;

/** Stand-in for the script runtime's string value. */
public class ScriptString extends ScriptValue {
    public final String value;

    public ScriptString(String value) {
        this.value = value;
    }

    @Override
    public String stringValue() {
        return value;
    }
}
