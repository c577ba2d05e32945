/*
 * Handles the billing setup result for the favourites screen ShowFavList. On a zero code it
 * requests the details of one in-app product, which FavListLoadCallback later stores in
 * favList.purchases for PurchaseClickListener to use. It also queries the owned in-app purchases
 * to set favList's purchased flag.
 */
package app.notes;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.pririlin.IndianAccountingStandards.ShowFavList;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * When result.responseCode is 0, asks for the product details and rechecks owned purchases to set the
 * purchased state. Any other result does nothing.
 */
public final class FavBillingListener implements e2.e_2 {

    public final ShowFavList favList;

    public FavBillingListener(ShowFavList favList) {
        this.favList = favList;
    }

    @Override
    public final void a(billing.BillingOutcome result) {
        if (result.responseCode == 0) {
            ShowFavList showFavList = this.favList;
            // billingClient.c() gates only the details request; the owned-purchase query below is
            // sent even when c() is false.
            if (showFavList.billingClient.c()) {
                e2.l_2.a_2 paramsBuilder = new e2.l_2.a_2();
                e2.l_2.b_2.a_2 productBuilder = new e2.l_2.b_2.a_2();
                productBuilder.a = "indianaccountingstandardsnotesandadvertisment";
                productBuilder.b = "inapp";
                e2.l_2.b_2 product = productBuilder.a();
                paramsBuilder.a(Collections.singletonList(product));
                e2.l_2 params = new e2.l_2(paramsBuilder);
                showFavList.billingClient.e(params, new FavListLoadCallback(showFavList));
            }

            // The flag is cleared before the query is sent, so without an owned matching purchase
            // it stays false and refreshState is not called.
            this.favList.setPurchased(false);
            billing.StoreBillingClient billingClient = this.favList.billingClient;
            e2.m_2.a_2 queryBuilder = new e2.m_2.a_2();
            queryBuilder.a = "inapp";
            billingClient.f(queryBuilder.a(), new e2.j_2() {
                @Override
                public final void a(List purchases) {
                    Iterator iterator = purchases.iterator();

                    while(true) {
                        Purchase purchase;
                        // Skips every purchase whose b() is not 1, and returns once the iterator
                        // is exhausted.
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
                            // Every entry equal to the product id sets the flag and calls
                            // refreshState, so a repeated id refreshes twice.
                            if ("indianaccountingstandardsnotesandadvertisment".equals(products.get(i))) {
                                favList.setPurchased(true);
                                favList.refreshState();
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
        // Only logs under the inappbilling tag; nothing here reconnects.
        Log.e("inappbilling", "onBillingServiceDisconnected");
    }
}
