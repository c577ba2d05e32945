package app.notes;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.Log;

import com.pririlin.IndianAccountingStandards.ShowFavList;

import java.util.Iterator;

/**
 * Starts the purchase flow for the product whose details match the product id held in
 * favList.purchases.
 */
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
            // The time is recorded before the lookup, so a click that finds no product still
            // starts the three-second wait.
            this.favList.lastClickTime = SystemClock.elapsedRealtime();
            // Precondition: favList.purchases is non-null. FavListLoadCallback sets it.
            Iterator<e2.h_2> iterator = this.favList.purchases.iterator();

            while (iterator.hasNext()) {
                e2.h_2 productDetails = iterator.next();
                if ("indianaccountingstandardsnotesandadvertisment".equals(productDetails.c)) {
                    e2.f_2.b_2.a_2 paramsBuilder = new e2.f_2.b_2.a_2();
                    paramsBuilder.b(productDetails);
                    e2.f_2.b_2 productParams = paramsBuilder.a();
                    u5.n_2 productList = new u5.n_2<>(productParams);
                    e2.f_2.a_2 flowBuilder = new e2.f_2.a_2();
                    flowBuilder.b(productList);
                    e2.f_2 flowParams = flowBuilder.a();
                    this.favList.billingClient.d(this.favList, flowParams);
                    // Only the first matching entry launches a flow. With no match the click does
                    // nothing.
                    return;
                }
            }
        }
    }
}
