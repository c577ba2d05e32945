/*
 * Starts the purchase of the single in-app product when a dialog button is pressed. The product's
 * details must already be in note.productDetailsList, which PurchaseHistoryListener fills. The
 * matching entry is wrapped into flow parameters and handed, with the activity, to the billing
 * client's launchBillingFlow.
 */
package app.notes;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.Log;

import com.pririlin.IndianAccountingStandards.ShowPersonalNote;

import java.util.Collections;
import java.util.List;

public final class PurchaseClickListener2 implements DialogInterface.OnClickListener {
    public final ShowPersonalNote note;

    public PurchaseClickListener2(final ShowPersonalNote activity) {
        note = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        long now=SystemClock.elapsedRealtime();

        // ignore repeated purchase clicks within three seconds
        if((now-note.lastPurchaseClickTime)>=3000L) {
            note.lastPurchaseClickTime=SystemClock.elapsedRealtime();
            billing.StoreProduct details = null;
            for (final billing.StoreProduct skuDetail : note.productDetailsList) {
                if ("indianaccountingstandardsnotesandadvertisment".equals(skuDetail.productId)) {
                    details = skuDetail;
                    break;
                }
            }
            // The click time is already stored, so a failed lookup still blocks another try for
            // three seconds.
            if (details == null) {
                return;
            }

            billing.FlowParams.ProductParams.Builder productParamsAndroid =
            new billing.FlowParams.ProductParams.Builder();
             /*
             * Specify the productDetails to buy
             */
            productParamsAndroid.setProductDetails(details);

            billing.FlowParams.ProductParams productParams=productParamsAndroid.build();
            List<billing.FlowParams.ProductParams> q = Collections.singletonList(productParams);
             billing.FlowParams.Builder pur = new billing.FlowParams.Builder();
            pur.setProductParamsList(q);

            final billing.FlowParams billFlowParams =

                            pur.build();

            note.billingClient.launchBillingFlow(note, billFlowParams);

        } else {
            Log.d("inappbilling", "Purchase click cancelled");
        }
    }
}
