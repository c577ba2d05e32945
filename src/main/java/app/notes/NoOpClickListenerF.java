/*
 * Empty dialog click handler: no state changes, no calls, for every button.
 */
package app.notes;

import android.content.DialogInterface;

public final class NoOpClickListenerF implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
