/*
 * A dialog click listener whose onClick does nothing, for buttons that need a listener but no
 * action.
 */
package app.notes;

import android.content.DialogInterface;

public final class NoOpClickListener2 implements DialogInterface.OnClickListener {


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
