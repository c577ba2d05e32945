/*
 * Accepts dialog clicks and discards them without reading dialog or which.
 */
package app.notes;

import android.content.DialogInterface;

public final class NoOpClickListenerI implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
