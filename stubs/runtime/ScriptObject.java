package runtime;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the script runtime's object: named properties. */
public class ScriptObject extends ScriptValue {
    public final Map<String, ScriptValue> properties = new HashMap<>();

    public boolean hasProperty(String name) {
        return properties.containsKey(name);
    }

    public ScriptValue getProperty(String name) {
        return properties.get(name);
    }
}
