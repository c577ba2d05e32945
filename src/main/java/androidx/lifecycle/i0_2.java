package androidx.lifecycle;

import android.content.Context;

public final class i0_2 {
    /** Whether the string resource names the given theme, ignoring case. */
    public static boolean a(Context context, int resId, String name) {
        return context.getResources().getString(resId).equalsIgnoreCase(name);
    }
}
