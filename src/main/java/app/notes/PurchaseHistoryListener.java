/*
 * Stores the product details list reported by the billing client on the note activity, but only
 * when the response code is 0; otherwise the previous list stays.
 */
package app.notes;

import com.pririlin.IndianAccountingStandards.ShowPersonalNote;

import java.util.List;

public final class PurchaseHistoryListener implements e2.i_2 {
    public final ShowPersonalNote note;

    public PurchaseHistoryListener(final ShowPersonalNote activity) {
        note = activity;
    }

    @Override
    public void a(
            final billing.BillingOutcome billingResult,
            final List<billing.StoreProduct> skusDetails) {
        if (billingResult.responseCode == 0) {
            note.productDetailsList = skusDetails;
        }
    }
}
