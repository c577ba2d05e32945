/*
 * Dialog click handler with an empty body, so the click starts no action.
 */
package app.notes;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // do nothing
    }
}
