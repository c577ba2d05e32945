// Stand-in for the billing client's product-details listener.
package e2;

import billing.BillingOutcome;
import billing.StoreProduct;

import java.util.List;

public interface i_2 {
    void a(BillingOutcome billingResult, List<StoreProduct> products);
}
