package app.notes;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.Log;

import com.pririlin.IndianAccountingStandards.ShowPersonalNote;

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
            e2.h_2 details = null;
            for (final e2.h_2 skuDetail : note.productDetailsList) {
                if ("indianaccountingstandardsnotesandadvertisment".equals(skuDetail.c)) {
                    details = skuDetail;
                    break;
                }
            }
            if (details == null) {
                return;
            }

            e2.f_2.b_2.a_2 productParamsAndroid =
            new e2.f_2.b_2.a_2();
             /*
             * Specify the productDetails to buy
             */
            productParamsAndroid.b(details);

            e2.f_2.b_2 productParams=productParamsAndroid.a();
            u5.n_2 q = new u5.n_2<>(productParams);
             e2.f_2.a_2 pur = new e2.f_2.a_2();
            pur.b(q);

            final e2.f_2 billFlowParams =

                            pur.a();

            note.billingClient.d(note, billFlowParams);

        } else {
            Log.d("inappbilling", "Purchase click cancelled");
        }
    }
}
