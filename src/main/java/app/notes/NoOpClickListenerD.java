/*
 * Handles any dialog button click by doing nothing, whatever which holds.
 */
package app.notes;

import android.content.DialogInterface;

public final class NoOpClickListenerD implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
