/*
 * Saves the section viewer's font-size seek bar into the activity's shared preferences under the
 * key WebViewPreferences, the same key ShowFavList uses for its own zoom, and then closes the
 * dialog.
 */
package app.notes;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.pririlin.IndianAccountingStandards.ShowCompaniesAct;

// an OnClickListener that saves the seek bar value as web view text zoom and closes the dialog
public final class SaveSectionZoomClickListener implements DialogInterface.OnClickListener {

    /**
     * Held only so that its prefs field can be reached when the button is pressed.
     */
    public final ShowCompaniesAct activity;
    /**
     * Its progress is read at click time, not at construction, so the last position the user
     * dragged to is what gets saved.
     */
    public final SeekBar seekBar;

    /**
     * @param activity the activity object from ShowCompaniesAct where this listener
     *                 is registered. This is needed to access the methods and
     *                 variables in ShowCompaniesAct
     * @param seekBar  the seekBar whose value to save as web view zoom
     */
    public SaveSectionZoomClickListener(ShowCompaniesAct activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // store seekBar progress as text zoom value in shared preference
        SharedPreferences.Editor editor = activity.prefs.edit();
        // Saves the raw progress, not the zoom; 25 is stored as 25 and means 100 percent only
        // after the times-four factor.
        editor.putInt("WebViewPreferences", seekBar.getProgress());
        // commit writes synchronously, so the value is stored before the dialog is dismissed.
        editor.commit();

        // dismiss the dialog
        dialog.dismiss();
    }

}
