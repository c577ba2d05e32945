/*
 * Saves the favourites font-size seek bar into ShowFavList's shared preferences when the dialog
 * button is pressed, then dismisses the dialog.
 */
package app.notes;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.pririlin.IndianAccountingStandards.ShowFavList;

public final class SaveFavZoomClickListener implements DialogInterface.OnClickListener
{
    public final SeekBar seekBar;

    public SaveFavZoomClickListener(final SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    /**
     * Stores the bar's progress rather than the zoom, so 25 is saved for 100 percent, then closes
     * the dialog.
     */
    public final void onClick(final DialogInterface dialogInterface, int which) {
        // ShowFavList.prefs is static and set only in ShowFavList.onCreate, so this listener
        // depends on that having run first.
        SharedPreferences.Editor editor = ShowFavList.prefs.edit();
        editor.putInt("WebViewPreferences", this.seekBar.getProgress());
        editor.commit();
        dialogInterface.dismiss();
    }

}
