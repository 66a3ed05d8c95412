package unnamed;

/**
 * The platform's billing side as the game sees it; AndroidLauncher implements it.
 */
public interface BillingInterface {
    /**
     * Called when billing setup fails, with the store's response code and message.
     */
    void logBillingResponse(int billingSetupResponseCode, String debugMessage);
}
