// Stand-in for the billing client's purchases-updated callback.
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingOutcome billingResult, List<Purchase> purchases);
}
