// Stand-in for the billing client's acknowledge-purchase parameters.
package billing;

public class AcknowledgeParams {
    public String purchaseToken;
}
