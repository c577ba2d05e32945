/*
 * Compares a string resource with a theme name without regard to case, so "Black" matches "black".
 */
package app.theme;

import android.content.Context;

public final class ThemeNames {
    /** Whether the string resource names the given theme, ignoring case. */
    public static boolean isTheme(Context context, int resId, String name) {
        return context.getResources().getString(resId).equalsIgnoreCase(name);
    }
}
