/*
 * Handles the billing setup result for MainActivity. On a zero code it requests details of one
 * in-app product, which MainPurchaseCallback delivers into activity.purchases. It also recomputes
 * the activity's purchased flag from the owned in-app purchases, calling refreshState on each hit.
 */
package app.notes;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.pririlin.IndianAccountingStandards.MainActivity;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * When result.responseCode is 0, loads product details for the activity and re-derives the purchased state
 * from owned purchases. Other results leave everything unchanged.
 */
public final class MainBillingListener implements e2.e_2 {
    public final MainActivity activity;

    public MainBillingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(billing.BillingOutcome result) {
        if (result.responseCode == 0) {
            MainActivity mainActivity = this.activity;
            // Only the details request depends on billingClient.c(); the owned-purchase query
            // further down is sent whatever c() returns.
            if (mainActivity.billingClient.c()) {
                e2.l_2.a_2 paramsBuilder = new e2.l_2.a_2();
                e2.l_2.b_2.a_2 productBuilder = new e2.l_2.b_2.a_2();
                productBuilder.a = "indianaccountingstandardsnotesandadvertisment";
                productBuilder.b = "inapp";
                e2.l_2.b_2 product = productBuilder.a();
                paramsBuilder.a(Collections.singletonList(product));
                e2.l_2 params = new e2.l_2(paramsBuilder);
                mainActivity.billingClient.e(params, new MainPurchaseCallback(mainActivity));
            }

            // Clearing happens before the query result arrives, so with no matching purchase the
            // flag stays false.
            this.activity.setPurchased(false);
            billing.StoreBillingClient billingClient = this.activity.billingClient;
            e2.m_2.a_2 queryBuilder = new e2.m_2.a_2();
            queryBuilder.a = "inapp";
            billingClient.f(queryBuilder.a(), new e2.j_2() {
                @Override
                public final void a(List purchases) {
                    Iterator iterator = purchases.iterator();

                    while(true) {
                        Purchase purchase;
                        // Entries whose b() differs from 1 are passed over; the loop returns when
                        // none remain.
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }

                            purchase = (Purchase)iterator.next();
                        } while(purchase.b() != 1);

                        List products = purchase.a();
                        int i = 0;
                        int count = products.size();

                        while(i < count) {
                            // A product list naming the id twice sets the flag and calls
                            // refreshState twice.
                            if ("indianaccountingstandardsnotesandadvertisment".equals(products.get(i))) {
                                activity.setPurchased(true);
                                activity.refreshState();
                            }

                            ++i;
                        }
                    }
                }
            });
        }

    }

    @Override
    public final void b() {
        // Only logs under the inappbilling tag; nothing here reconnects the client.
        Log.e("inappbilling", "onBillingServiceDisconnected");
    }
}
