/*
 * Binds the app's asset-shipped database to SQLiteAssetHelper under one fixed file name, with the
 * default cursor factory and version 1.
 */
package app.notes;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * The app's database helper: copies assets/databases/IndianAccountingStandards.db on first open.
 */
public class DatabaseHelper extends SQLiteAssetHelper {
    public DatabaseHelper(Context context) {
        super(context, "IndianAccountingStandards.db", null, 1);
    }
}
