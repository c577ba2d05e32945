package app.notes;

import com.pririlin.IndianAccountingStandards.MainActivity;

import java.util.List;

public final class MainPurchaseCallback implements e2.i_2 {
    public final MainActivity activity;

    public MainPurchaseCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces activity.purchases only when result.responseCode is 0. Any other result keeps the previous
     * list.
     */
    @Override
    public final void a(billing.BillingOutcome result, List<billing.StoreProduct> productDetailsList) {
        if (result.responseCode == 0) {
            this.activity.purchases = productDetailsList;
        }

    }
}
