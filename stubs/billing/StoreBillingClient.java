// Stand-in for the store's billing client (was e2.d_2). It answers unpaid: it connects, gives
// details for the products queried, owns nothing, and every billing flow ends as cancelled by
// the user. OWNED is a hook for tests only; nothing in src/main touches it.
package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class StoreBillingClient {
    /** In-app purchases the store reports as owned; only tests add to it. */
    public static final List<Purchase> OWNED = new ArrayList<>();

    private final PurchaseUpdateListener listener;
    private boolean ready;

    public StoreBillingClient(boolean pendingPurchases, Context context, PurchaseUpdateListener listener) {
        this.listener = listener;
    }

    public void startConnection(e2.e_2 setupListener) {
        ready = true;
        setupListener.a(new BillingOutcome(0));
    }

    public boolean c() {
        return ready;
    }

    public void e(e2.l_2 params, e2.i_2 detailsListener) {
        List<StoreProduct> products = new ArrayList<>();
        for (e2.l_2.b_2 query : params.a) {
            StoreProduct product = new StoreProduct();
            product.productId = query.a;
            products.add(product);
        }
        detailsListener.a(new BillingOutcome(0), products);
    }

    public void f(e2.m_2 params, e2.j_2 purchasesListener) {
        purchasesListener.a("inapp".equals(params.a) ? new ArrayList<>(OWNED) : new ArrayList<>());
    }

    public void launchBillingFlow(Activity activity, FlowParams params) {
        listener.onPurchasesUpdated(new BillingOutcome(1), null);
    }

    public void acknowledgePurchase(AcknowledgeParams params, AcknowledgeListener ackListener) {
        for (Purchase purchase : OWNED) {
            if (purchase.c().equals(params.purchaseToken)) {
                try {
                    purchase.c.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        ackListener.onAcknowledged(new BillingOutcome(0));
    }
}
