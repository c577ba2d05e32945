/*
 * Dialog click handler that ignores the button and its index and does no work.
 */
package app.notes;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // do nothing
    }
}
