package tasks;

/** Stand-in for the task library's listener type that ThemeHelper implements (no member called). */
public interface ResultListener {
}
