/*
 * Handles the billing client's setup and disconnect callbacks for ShowCompaniesAct. On a zero
 * response code it may ask for details of one in-app product and hand that result to
 * PurchaseHistoryListener2. It then clears the activity's ad-free flag and queries owned in-app
 * purchases. A purchased entry listing the same product makes the activity ad-free and removes its
 * ad view.
 */
package app.notes;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.pririlin.IndianAccountingStandards.ShowCompaniesAct;

import java.util.Collections;
import java.util.List;

public final class BillingListener2 implements e2.e_2 {

    /**
     * The activity supplies the billing client and receives every result these callbacks produce.
     */
    public final ShowCompaniesAct activity;

    /**
     * @param activity the activity object from ShowCompaniesAct where this listener
     *                 is registered. This is needed to access the methods and
     *                 variables in ShowCompaniesAct.
     */
    public BillingListener2(ShowCompaniesAct activity) {
        this.activity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void a(billing.BillingOutcome billingResult) {
        // response code 0: setup succeeded
        if (billingResult.responseCode == 0) {
            // Product details are requested only when this client check passes, while the purchase
            // query below runs either way.
            if (activity.billingClient.c()) {
                e2.l_2.a_2 newBuilder = new e2.l_2.a_2();
                e2.l_2.b_2.a_2 newBuilder2 = new e2.l_2.b_2.a_2();
                // This product id must match the one compared in the purchase loop, or an owned
                // purchase would not be recognised.
                newBuilder2.a = "indianaccountingstandardsnotesandadvertisment";
                newBuilder2.b = "inapp";
                newBuilder.a(Collections.singletonList(newBuilder2.a()));

                e2.l_2 build = new e2.l_2(newBuilder);
                activity.billingClient.e(build, new PurchaseHistoryListener2(activity));

            }
            // Reset before the purchase query, so ad-free becomes true only when that query
            // reports a purchased matching product.
            activity.setAdFree(false);

            e2.m_2.a_2 purchasesParams = new e2.m_2.a_2();
            purchasesParams.a = "inapp";
            activity.billingClient.f(purchasesParams.a(),
                    new e2.j_2() {

                        @Override
                        public final void a(List list) {
                            for (Purchase purchase : (List<Purchase>) list) {
                                // purchase state 1: purchased
                                if (purchase.b() == 1) {
                                    List<String> products = purchase.a();
                                    // One purchase can carry several product ids, and any match
                                    // enables ad-free; repeated matches just repeat the same two
                                    // calls.
                                    for (int i = 0; i < products.size(); i++) {
                                        if ("indianaccountingstandardsnotesandadvertisment".equals(products.get(i))) {

                                            activity.setAdFree(true);
                                            activity.removeAdView();
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void b() {
        // Only logs the disconnect; this listener makes no attempt to reconnect.
        Log.e("inappbilling", "onBillingServiceDisconnected");
    }
}
