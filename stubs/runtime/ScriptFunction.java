package runtime;

import engine.Evaluator;

import java.util.List;

/** Stand-in for the script runtime's callable value. */
public abstract class ScriptFunction extends ScriptValue {
    public abstract ScriptValue call(Evaluator evaluator, List args);
}
