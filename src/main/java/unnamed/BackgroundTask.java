/*
 * Runs one of four background jobs chosen by kind, each reading its payload as a different type.
 * Kind 0 sets up a billing service connection for a BillingListener. It probes API support,
 * retries initialization, and reports every outcome through that listener. Kind 1 reads a cookie,
 * kind 2 may build a Base64-encoded keyset, and any other kind reads advertising settings. Billing
 * state on the client is read under the lock client.a, while the service calls run outside it.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.CookieManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class BackgroundTask implements Callable {
    /**
     * Kind 0 expects a BillingListener, 1 a CookieManager, 2 a KeyRequest, and any other value a
     * ContentResolver; a mismatched payload fails with ClassCastException.
     */
    public final int kind;
    public final Object payload;

    public BackgroundTask(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                final BillingListener params = (BillingListener) payload;
                final com.android.billingclient.api.b client = params.client;
                boolean isColdStart;
                // A client state of 3 ends the job at once with nothing delivered; state 1 marks a
                // cold start, which is passed to every later report.
                synchronized (client.a) {
                    if (client.b == 3) {
                        return null;
                    }
                    isColdStart = client.b == 1;
                }

                final String accountId = null;
                Bundle intentExtras = null;
                // accountId is always null here, so intentExtras stays null and every later probe
                // uses the plain isBillingSupported call rather than the extras variant.
                if (!TextUtils.isEmpty(accountId)) {
                    intentExtras = new Bundle();
                    intentExtras.putString("accountName", accountId);
                    BillingUtils.putCommonExtras(intentExtras, client.d, client.B);
                }
                BillingService service;
                // The service reference is copied under the lock so the rest of the job uses one
                // stable reference even if the field changes.
                synchronized (client.a) {
                    service = client.i;
                }
                // With no bound service the client is passed 0, code 107 is logged with result
                // h.j, and that same result is delivered to the listener.
                if (service == null) {
                    client.B(0);
                    final com.android.billingclient.api.d result = com.android.billingclient.api.h.j;
                    client.A(107, result);
                    params.deliverResult(result);
                    return null;
                } else {
                    final String packageName = client.g.getPackageName();
                    final int probeResult;
                    try {
                        // An exception from this first probe (version 25, in-app) goes to
                        // onSetupException and stops the job.
                        probeResult = service.isBillingSupported(packageName, 25, "inapp");
                    } catch (Exception e) {
                        params.onSetupException(e, isColdStart);
                        return null;
                    }
                    // A zero result takes the initialize path and returns from it; any other
                    // result falls through to the version-by-version probing below.
                    if (probeResult == 0) {
                        BillingProtoInit.registerTypes();
                        BillingProtoInit.registerExtensions();
                        BillingProtoInit.registerDefaults();
                        BillingProtoInit.registerParsers();
                        // Initialize the service, retrying transient failures with a doubling delay.
                        long retryDelayMs = 100L;
                        Exception lastError = null;
                        int attempt = 0;
                        // Attempts 0 through 3 give at most four initialize calls; a successful
                        // call returns at once and leaves the outcome to InitializeCallback.
                        while (attempt <= 3) {
                            try {
                                final Bundle initExtras = new Bundle();
                                initExtras.putString("callingPackage", client.g.getPackageName());
                                BillingUtils.putCommonExtras(initExtras, client.d, client.B);
                                if (client.y != null) {
                                    initExtras.putBoolean("enablePendingPurchases", true);
                                }
                                service.initialize(client.g.getPackageName(), initExtras,
                                        new InitializeCallback(client, params, isColdStart, attempt));
                                return null;
                            } catch (SecurityException e) {
                                params.onInitializeException(e, isColdStart, attempt);
                                return null;
                            } catch (Exception e) {
                                lastError = e;
                                if (attempt == 3) {
                                    break;
                                }
                                BillingUtils.logException("BillingClient",
                                        "Transient error during initialize(), retrying in " + retryDelayMs + "", e);
                                try {
                                    Thread.sleep(retryDelayMs);
                                } catch (InterruptedException interrupted) {
                                    Thread.currentThread().interrupt();
                                    params.onInitializeException(interrupted, isColdStart, attempt);
                                    return null;
                                }
                                // Delays go 100, 200 and then 400 ms after attempts 0, 1 and 2, so
                                // the 60000 ms cap is never reached with four attempts; a failure
                                // on attempt 3 breaks out without sleeping.
                                retryDelayMs = (long) Math.min(retryDelayMs * 2.0, 60000.0);
                                attempt++;
                            }
                        }
                        // Reached only after attempt 3 fails, so lastError holds that exception
                        // and attempt is 3.
                        params.onInitializeException(lastError, isColdStart, attempt);
                        return null;
                    }
                    // responseCode stays 1 unless a check below overrides it; 9 means
                    // subscriptions are unsupported and 36 means in-app below version 3, and the
                    // in-app value wins when both apply.
                    int subsResultCode = 3;
                    int responseCode = 1;
                    try {
                        // Check subscriptions support.
                        final int highestIabVersion = 29;
                        int highestSubsLevelSupported = 0;
                        // Counting down from 29 to 3 makes the first success the highest supported
                        // level; if none succeeds the variable stays 0.
                        for (int subscriptionApiVersion = highestIabVersion;
                             subscriptionApiVersion >= 3;
                             subscriptionApiVersion--) {
                            BillingUtils.logVerbose(
                                    "BillingClient", MiscUtils.concatInt(subscriptionApiVersion, "trying subs apiVersion: "));
                            if (intentExtras == null) {
                                subsResultCode =
                                        service.isBillingSupported(packageName, subscriptionApiVersion, "subs");
                            } else {
                                subsResultCode =
                                            service.isBillingSupportedWithExtras(
                                                    subscriptionApiVersion, packageName, "subs", intentExtras);
                            }
                            if (subsResultCode == 0) {
                                highestSubsLevelSupported = subscriptionApiVersion;
                                BillingUtils.logVerbose(
                                        "BillingClient", MiscUtils.concatInt(subscriptionApiVersion, "highestLevelSupportedForSubs: "));
                                break;
                            }
                        }

                        // For example, a success at version 17 sets client.k to true, while
                        // failure at every level leaves it false.
                        client.k = highestSubsLevelSupported >= 3;
                        if (highestSubsLevelSupported < 3) {
                            BillingUtils.logVerbose("BillingClient", "In-app billing API does not support subscription on this device.");
                            responseCode = 9;
                        }

                        // Check in-app support.
                        for (int inAppApiVersion = highestIabVersion;
                             inAppApiVersion >= 3;
                             inAppApiVersion--) {
                            BillingUtils.logVerbose("BillingClient", MiscUtils.concatInt(inAppApiVersion, "trying inapp apiVersion: "));
                            if (intentExtras == null) {
                                // subsResultCode is reused here, so after this loop it holds the
                                // last in-app probe result, and that value alone decides success
                                // at the end.
                                subsResultCode =
                                        service.isBillingSupported(packageName, inAppApiVersion, "inapp");
                            } else {
                                subsResultCode =
                                        service.isBillingSupportedWithExtras(inAppApiVersion, packageName, "inapp", intentExtras);
                            }
                            if (subsResultCode == 0) {
                                // client.l is written only on success; if every level fails it
                                // keeps its earlier value, which the version check below then
                                // reads.
                                client.l = inAppApiVersion;
                                BillingUtils.logVerbose("BillingClient", "mHighestLevelSupportedForInApp: " + inAppApiVersion);
                                break;
                            }
                        }
                        com.android.billingclient.api.b.o(client, client.l);

                        if (client.l < 3) {
                            BillingUtils.logWarning("BillingClient", "In-app billing API version 3 is not supported on this device.");
                            responseCode = 36;
                        }
                        com.android.billingclient.api.b.p(client, subsResultCode);
                    } catch (Exception e) {
                        params.onSetupException(e, isColdStart);
                        return null;
                    }

                    // For example, if in-app succeeds at 29 the final code is 0 and h.i is
                    // delivered, even when subscriptions failed and responseCode is 9.
                    if (subsResultCode == 0) {
                        params.logSuccess(0, isColdStart);
                        params.deliverResult(com.android.billingclient.api.h.i);
                    } else {
                        final com.android.billingclient.api.d result = com.android.billingclient.api.h.b;
                        params.logFailure(result, responseCode, null, isColdStart, 0);
                        params.deliverResult(result);
                    }
                }
                return null;
            case 1:
                // A null manager yields an empty string; otherwise the cookie is looked up with
                // the string stored under COOKIE_KEY in the ads flags.
                final CookieManager cookieManager = (CookieManager) payload;
                return cookieManager == null
                        ? ""
                        : cookieManager.getCookie((String) AdsConfig.INSTANCE.flags.get(FeatureFlags.COOKIE_KEY));
            case 2:
                return generateEncodedKeyset();
            default:
                // Missing limit_ad_tracking reads as 0, so tracking counts as limited only when
                // the setting is exactly 1.
                final ContentResolver resolver = (ContentResolver) payload;
                return new AdvertisingInfo(
                        Settings.Secure.getString(resolver, "advertising_id"),
                        Settings.Secure.getInt(resolver, "limit_ad_tracking", 0) == 1);
        }
    }

    /**
     * The result's string stays null unless encryption is enabled and the hashed client name
     * appears in the active allow list.
     */
    private Object generateEncodedKeyset() {
        String encodedKeyset = null;

        final KeyRequest keyRequest = (KeyRequest) payload;
        if ((Boolean) AdsConfig.INSTANCE.flags.get(FeatureFlags.ENCRYPTION_ENABLED)) {
            final String keyName = Hashing.hashName(keyRequest.requestInfo.clientInfo);
            // The list is split on commas with no trimming, so an entry matches only when it
            // equals the hash exactly.
            final List<String> allowList =
                    (Boolean) AdsConfig.INSTANCE.flags.get(FeatureFlags.USE_ALT_LIST)
                            ? Arrays.asList(((String) AdsConfig.INSTANCE.flags.get(FeatureFlags.ALT_LIST)).split(","))
                            : Arrays.asList(((String) AdsConfig.INSTANCE.flags.get(FeatureFlags.DEFAULT_LIST)).split(","));

            // keyName is already a hash of the client info, and it is hashed once more before the
            // lookup.
            if (allowList.contains(Hashing.hash(keyName))) {
                byte[] serialized;
                try {
                    final String keyTemplate = "AES128_GCM";
                    final KeyTemplateRegistry registry = KeyTemplateRegistry.INSTANCE;
                    KeyTemplate template;
                    // The lookup happens under the registry's lock; a name that is not registered
                    // throws, which the outer catch handles.
                    synchronized (registry) {
                        final HashMap templates = registry.templates;
                        if (!templates.containsKey(keyTemplate)) {
                            throw new GeneralSecurityException("Name AES128_GCM does not exist");
                        }
                        template = (KeyTemplate) templates.get(keyTemplate);
                    }
                    // A registered but null entry is replaced by a template built from parameters
                    // that ParametersRegistry parses from a null input.
                    if (template == null) {
                        ProtoMessage parameters;
                        try {
                            parameters = ((ProtoParameters) ParametersRegistry.INSTANCE.parse(null)).proto;
                        } catch (GeneralSecurityException e) {
                            final String message = "Parsing parameters failed in getProto(). You probably want to call some Tink register function for "
                                    .concat("null");
                            throw new ParametersParseException(message, e);
                        }
                        template = MiscUtils.parseTemplate(parameters.serialize());
                    }
                    final KeysetHolder keysetHandle = KeysetHolder.generateNew(template);

                    try {
                        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        final ProtoMessage keyHolder = keysetHandle.getKeyset();
                        try {
                            keyHolder.writeTo(outputStream);
                        } finally {
                            outputStream.close();
                        }
                        serialized = outputStream.toByteArray();
                    } catch (IOException e) {
                        throw new GeneralSecurityException("Serialize keyset failed");
                    }
                } catch (GeneralSecurityException e) {
                    Logger2.error("Failed to generate key" + e.toString());
                    AppGlobals.INSTANCE.crashLogger.report("CryptoUtils.generateKey", e);
                    serialized = new byte[0];
                }
                // The URL-safe alphabet without padding or line breaks keeps the output to a
                // single line that is safe to use in URLs.
                encodedKeyset = Base64.encodeToString(serialized, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            }
        }
        return new KeysetResult(encodedKeyset);
    }
}
