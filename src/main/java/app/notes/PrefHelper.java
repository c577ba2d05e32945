/*
 * Reads and writes values in one private SharedPreferences file, and counts ad loads there with a
 * cap of five; every write uses commit, which blocks until the file is saved.
 */
package app.notes;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefHelper {

    /**
     * Returns false on the first five calls and true from then on: stored 0 becomes 1 and returns
     * false, and so on up to stored 5, when the sixth call returns true.
     */
    public static boolean hasReachedAdLimit(Context context){
        SharedPreferences prefs = context.getSharedPreferences("indianaccountingstandardsnotesandadvertisment", Context.MODE_PRIVATE);
        int count = prefs.getInt("AdLoadCnt", 0);
        if(count>=5){
            SharedPreferences.Editor prefEditor = context.getSharedPreferences("indianaccountingstandardsnotesandadvertisment", Context.MODE_PRIVATE).edit();
            // Writing 5 clamps any larger stored count back to the cap.
            prefEditor.putInt("AdLoadCnt", 5);
            prefEditor.commit();
            return true;

        }
        SharedPreferences.Editor prefEditor = context.getSharedPreferences("indianaccountingstandardsnotesandadvertisment", Context.MODE_PRIVATE).edit();
        prefEditor.putInt("AdLoadCnt", ++count);
        prefEditor.commit();
        return false;
    }
    public static void saveString(String key, String value, Context context) {
        SharedPreferences.Editor prefEditor = context.getSharedPreferences("indianaccountingstandardsnotesandadvertisment", Context.MODE_PRIVATE).edit();
        prefEditor.putString(key, value);
        prefEditor.commit();
    }

    public static void saveBoolean(String key, boolean value, Context context) {
        SharedPreferences.Editor prefEditor = context.getSharedPreferences("indianaccountingstandardsnotesandadvertisment", Context.MODE_PRIVATE).edit();
        prefEditor.putBoolean(key, value);
        prefEditor.commit();
    }

    public static String getString(String key, Context context){
        SharedPreferences prefs = context.getSharedPreferences("indianaccountingstandardsnotesandadvertisment", Context.MODE_PRIVATE);
        // A key never saved reads back as an empty string.
        String prefsStr = prefs.getString(key, "");
        return prefsStr;
    }

    public static Boolean getBoolean(String key, Context context){
        SharedPreferences prefs = context.getSharedPreferences("indianaccountingstandardsnotesandadvertisment", Context.MODE_PRIVATE);
        // An unsaved key reads as false; the primitive is boxed, so the result is not null.
        Boolean b = prefs.getBoolean(key, false);
        return b;
    }
}
