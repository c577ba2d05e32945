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
            final e2.g_2 billingResult,
            final List<e2.h_2> skusDetails) {
        if (billingResult.a == 0) {
            note.productDetailsList = skusDetails;
        }
    }
}
