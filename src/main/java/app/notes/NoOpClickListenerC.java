/*
 * Dialog click listener with an empty handler; clicks change no state at all.
 */
package app.notes;

import android.content.DialogInterface;

public final class NoOpClickListenerC implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
