/*
 * Dialog click listener that asks MainActivity to restore the purchase of the ads product id,
 * whichever button was pressed.
 */
package app.notes;

import android.content.DialogInterface;

import com.pririlin.IndianAccountingStandards.MainActivity;

public final class RestoreAdsClickListener implements DialogInterface.OnClickListener
{
    public final MainActivity activity;

    public RestoreAdsClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.activity.restorePurchase("indianaccountingstandardsnotesandadvertisment");
    }
}
