// Stand-in for the billing client's product details (was e2.h_2).
package billing;

public class StoreProduct {
    public String productId;
}
