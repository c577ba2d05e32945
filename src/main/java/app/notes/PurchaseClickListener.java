/*
 * Starts the purchase flow for the ads product from a dialog button on the favourites screen,
 * using the product details held in favList.purchases and ignoring repeat clicks within three
 * seconds.
 */
package app.notes;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.Log;

import com.pririlin.IndianAccountingStandards.ShowFavList;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PurchaseClickListener implements DialogInterface.OnClickListener {
    public final ShowFavList favList;

    public PurchaseClickListener(ShowFavList psFavListActivity) {
        this.favList = psFavListActivity;
    }

    public final void onClick(final DialogInterface dialogInterface, int which) {
        // ignore clicks that come within three seconds of the last accepted one
        if (SystemClock.elapsedRealtime() - this.favList.lastClickTime < 3000L) {
            Log.d("inappbilling", "Purchase click cancelled");
        } else {
            // The time is stamped before the search, so even a click that finds no product starts
            // a new window: accepted at 10000 ms, a click at 12500 is cancelled and one at 13000
            // is not.
            this.favList.lastClickTime = SystemClock.elapsedRealtime();
            // favList.purchases must be non-null here; if no entry has the product id, the loop
            // ends without any flow or message.
            Iterator<billing.StoreProduct> iterator = this.favList.purchases.iterator();

            while (iterator.hasNext()) {
                billing.StoreProduct productDetails = iterator.next();
                if ("indianaccountingstandardsnotesandadvertisment".equals(productDetails.productId)) {
                    billing.FlowParams.ProductParams.Builder paramsBuilder = new billing.FlowParams.ProductParams.Builder();
                    paramsBuilder.setProductDetails(productDetails);
                    billing.FlowParams.ProductParams productParams = paramsBuilder.build();
                    List<billing.FlowParams.ProductParams> productList = Collections.singletonList(productParams);
                    billing.FlowParams.Builder flowBuilder = new billing.FlowParams.Builder();
                    flowBuilder.setProductParamsList(productList);
                    billing.FlowParams flowParams = flowBuilder.build();
                    // Only the first matching entry is used; the return keeps a later match from
                    // launching a second flow.
                    this.favList.billingClient.launchBillingFlow(this.favList, flowParams);
                    return;
                }
            }
        }
    }
}
