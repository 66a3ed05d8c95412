/*
 * Turns a FrozenConfig snapshot into an AdRequestData by merging it with the global request
 * configuration from InjectionManager. Along the way it decides whether this device is a test
 * device and walks the current stack to find which class called an SDK loadAd method. It keeps
 * that class only when it lies outside the app's own trimmed package, and it picks the content
 * rating through Orderings.ratingOrder.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public final class AdRequestBuilder {
    public static final AdRequestBuilder INSTANCE = new AdRequestBuilder();

    public static AdRequestData createAdRequest(Context context, FrozenConfig config) {
        String contentUrl = config.contentUrl;
        Bundle extras = config.extras;
        Set flags = config.flags;
        // Keywords come from the flag set, copied into an unmodifiable list; an empty set yields
        // null rather than an empty list.
        List keywords = !flags.isEmpty() ? DesugarCollections.unmodifiableList(new ArrayList<>(flags)) : null;
        RequestConfig requestConfig = InjectionManager.get().requestConfiguration;
        ClientUtil clientUtil = ClientSingletons.instance.clientUtil;
        Set options = config.options;
        String deviceId = ClientUtil.getDeviceHash(context);
        // The device counts as a test device when its hash is in the config options or, failing
        // that, in the global test device ids; every branch leaves the stack index at 0.
        boolean contains = options.contains(deviceId);
        boolean isTestDevice = false;
        int index;
        if (!contains) {
            if (!new ArrayList<>(requestConfig.testDeviceIds).contains(deviceId)) {
                index = 0;
            } else {
                index = 0;
                isTestDevice = true;
            }
        } else {
            index = 0;
            isTestDevice = true;
        }

        Bundle adMobExtras = extras.getBundle(AdMobAdapter.class.getName());
        String tag = config.tag;
        Context applicationContext = context.getApplicationContext();
        String requestPackage;
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

            // find the class that called one of the SDK's loadAd methods
            while (true) {
                int next = index + 1;
                if (next >= stackTrace.length) {
                    requestPackage = null;
                    break;
                }

                StackTraceElement element = stackTrace[index];
                String className = element.getClassName();
                if ("loadAd".equalsIgnoreCase(element.getMethodName()) && (ClientUtil.adViewClassName.equalsIgnoreCase(className) || ClientUtil.adLoaderClassName.equalsIgnoreCase(className) || ClientUtil.interstitialClassName.equalsIgnoreCase(className) || ClientUtil.rewardedClassName.equalsIgnoreCase(className) || ClientUtil.appOpenClassName.equalsIgnoreCase(className))) {
                    requestPackage = stackTrace[next].getClassName();
                    break;
                }

                index = next;
            }

            if (packageName != null) {
                // keep at most the first three segments of the package name
                StringTokenizer tokenizer = new StringTokenizer(packageName, ".");
                StringBuilder builder = new StringBuilder();
                if (tokenizer.hasMoreElements()) {
                    builder.append(tokenizer.nextToken());

                    for (int remaining = 2; remaining > 0; --remaining) {
                        if (!tokenizer.hasMoreElements()) {
                            break;
                        }

                        builder.append(".");
                        builder.append(tokenizer.nextToken());
                    }

                    packageName = builder.toString();
                }

                // A caller whose class name contains the trimmed package, such as
                // com.example.app.MainActivity for com.example.app, is dropped, as is a caller
                // that was not found.
                if (requestPackage == null || requestPackage.contains(packageName)) {
                    requestPackage = null;
                }
            } else {
                requestPackage = null;
            }
        } else {
            requestPackage = null;
        }

        boolean enabled = config.enabled;
        RequestConfig globalConfig = InjectionManager.get().requestConfiguration;
        int childDirectedTag = config.childDirectedTag;
        // Any child-directed tag below -1 is raised to -1.
        int maxChildDirectedTag = Math.max(childDirectedTag, -1);
        String contentRating = globalConfig.maxAdContentRating;
        // A null global rating is swapped for an empty string and then compared against a null
        // entry under Orderings.ratingOrder, so that comparator decides which one becomes the
        // maximum.
        String maxRating = Collections.max(Arrays.asList(new String[]{null, contentRating == null ? "" : contentRating}), Orderings.ratingOrder);
        ArrayList items = new ArrayList<>(config.items);
        int underAgeTag = globalConfig.underAgeTag;
        // An under-age tag of 0 maps to -1, and any other value goes through RequestTags.convert.
        int underAgeValue = underAgeTag != 0 ? RequestTags.convert(underAgeTag) : -1;
        return new AdRequestData(8, -1L, adMobExtras, -1, keywords, isTestDevice, maxChildDirectedTag, false, tag, null, null, contentUrl, extras, config.customTargeting,
                DesugarCollections.unmodifiableList(new ArrayList<>(config.permissions)), config.category, requestPackage, enabled, null, -1, maxRating, items, 60000,
                null, RequestTags.convert(1), config.lastUpdate, 0L, underAgeValue);
    }
}
