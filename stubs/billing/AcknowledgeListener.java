// Stand-in for the billing client's acknowledge-purchase callback.
package billing;

public interface AcknowledgeListener {
    void onAcknowledged(BillingOutcome billingResult);
}
