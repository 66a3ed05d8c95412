package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingResult (com.android.billingclient.api.BillingResult), not
 * rebuilt: a response code and a debug message.
 */
public final class BillingResult {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int DEVELOPER_ERROR = 5;

    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public final int getResponseCode() {
        return responseCode;
    }

    public final String getDebugMessage() {
        return debugMessage;
    }
}
