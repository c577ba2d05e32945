package app.notes;

import com.pririlin.IndianAccountingStandards.ShowCompaniesAct;

import java.util.List;

/** Stores the product details list in ShowCompaniesAct once the query has succeeded.
 */
public final class PurchaseHistoryListener2 implements e2.i_2 {

    public final ShowCompaniesAct activity;

    /**
     * @param activity the activity object from ShowCompaniesAct where this listener
     *                 is registered. This is needed to access the methods and
     *                 variables in ShowCompaniesAct
     */
    public PurchaseHistoryListener2(ShowCompaniesAct activity) {
        this.activity = activity;
    }

    @Override
    public void a(billing.BillingOutcome billingResult, List<billing.StoreProduct> list) {
        // response code 0: query succeeded
        if (billingResult.responseCode == 0) {
            // On any other response code skuDetailsList keeps its previous value.
            activity.skuDetailsList = list;
        }
    }
}
