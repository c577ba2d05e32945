// Stand-in for the billing client's result (was e2.g_2): its response code, 0 ok, 1 user cancelled.
package billing;

public class BillingOutcome {
    public int responseCode;

    public BillingOutcome(int responseCode) {
        this.responseCode = responseCode;
    }
}
