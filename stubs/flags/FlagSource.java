package flags;

/** Stand-in for the flags library's source of flag values. */
public class FlagSource {
}
