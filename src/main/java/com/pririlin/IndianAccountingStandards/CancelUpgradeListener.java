/*
 * Negative-button handler for the upgrade dialog; it does nothing, so the click only lets
 * AlertDialog dismiss the prompt.
 */
package com.pririlin.IndianAccountingStandards;

import android.content.DialogInterface;

public final class CancelUpgradeListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // Do nothing.
    }
}
