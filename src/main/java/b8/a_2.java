package b8;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * The app's database helper: copies assets/databases/IndianAccountingStandards.db on first open.
 */
public class a_2 extends SQLiteAssetHelper {
    public a_2(Context context) {
        super(context, "IndianAccountingStandards.db", null, 1);
    }
}
