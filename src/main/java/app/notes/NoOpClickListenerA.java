/*
 * Dialog click listener that ignores every click, whichever button was pressed.
 */
package app.notes;

import android.content.DialogInterface;

public final class NoOpClickListenerA implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
