/*
 * Handles a dialog button by saving the preference ShowDowloadMessage as true through PrefHelper,
 * using the application context rather than the activity itself.
 */
package app.notes;

import android.content.DialogInterface;

import com.pririlin.IndianAccountingStandards.MainActivity;

public final class DownloadMessageClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public DownloadMessageClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        PrefHelper.saveBoolean("ShowDowloadMessage", true, activity.getApplicationContext());
    }
}
