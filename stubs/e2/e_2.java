// Stand-in for the billing client's setup listener: a() connected, b() disconnected.
package e2;

import billing.BillingOutcome;

public interface e_2 {
    void a(BillingOutcome billingResult);

    void b();
}
