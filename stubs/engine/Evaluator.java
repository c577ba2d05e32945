package engine;

import runtime.ScriptValue;

/** Stand-in for the script engine's evaluator, which the engine hands to ThemeHelper.callMethod. */
public interface Evaluator {
    ScriptValue evaluate(ScriptValue expression);
}
