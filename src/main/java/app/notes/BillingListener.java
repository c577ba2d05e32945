/*
 * Handles the outcome of a billing connection for the notes screen. On a response code of 0 it
 * hands parameters naming one in-app product to billingClient.e, when billingClient.c() is true,
 * together with a PurchaseHistoryListener that stores the returned product details on the
 * activity. It then clears the activity's licence flag and hands in-app parameters to
 * billingClient.f. That call's callback sets the flag again and calls applyLicense for each
 * purchase whose b() equals 1 and that lists the product.
 */
package app.notes;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.pririlin.IndianAccountingStandards.ShowPersonalNote;

import java.util.Collections;
import java.util.List;

public final class BillingListener implements e2.e_2 {
    public final ShowPersonalNote note;

    public BillingListener(final ShowPersonalNote activity) {
        note = activity;
    }

    @Override
    public void a(final billing.BillingOutcome response) {
        // Any other code skips everything below, so neither the product list nor the licence flag
        // is touched.
        if (response.responseCode == 0) {
            if (note.billingClient.c()) {
                e2.l_2.a_2 paramsAndroid = new e2.l_2.a_2();

                e2.l_2.b_2.a_2 productParamsAndroid = new e2.l_2.b_2.a_2();
                productParamsAndroid.a = "indianaccountingstandardsnotesandadvertisment";
                productParamsAndroid.b = "inapp";
                e2.l_2.b_2 productParams = productParamsAndroid.a();

                paramsAndroid.a(Collections.singletonList(productParams));
                e2.l_2 params = new e2.l_2(paramsAndroid);
                note.billingClient.e(
                        params,
                        new PurchaseHistoryListener(note));
            }

            // Cleared before the f query, so the screen becomes licensed only when the callback
            // finds a matching purchase.
            note.setLicensed(false);

            // Query for already owned items
            e2.m_2.a_2 purchasesParams = new e2.m_2.a_2();
            purchasesParams.a = "inapp";
            note.billingClient.f(
                    purchasesParams.a(),
                        new e2.j_2() {
                            @Override
                            public void a(final List purchases) {
                                for (final Purchase purchase : (List<Purchase>) purchases) {
                                    if (purchase.b() == 1) {

                                        List<String> products = purchase.a();
                                        for (int i = 0; i < products.size(); i++
                                        ) {
                                            // Every matching product in every qualifying purchase
                                            // repeats setLicensed(true) and applyLicense, so these
                                            // calls may run more than once per callback.
                                            if ("indianaccountingstandardsnotesandadvertisment".equals(products.get(i))) {
                                                note.setLicensed(true);
                                                note.applyLicense();
                                            }
                                        }

                                    }
                                }
                            }
                        });
        }
    }

    @Override
    public void b() {
        // Only logs the disconnect; nothing here reconnects.
        Log.e("inappbilling", "onBillingServiceDisconnected");
    }
}
