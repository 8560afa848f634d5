/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.android.gms.ads;

import java.util.List;

/** The request configuration. */
public class RequestConfiguration {
    public final List<String> testDeviceIds;

    public RequestConfiguration(int childDirected, int underAgeOfConsent, String maxContentRating,
                                List<String> testDeviceIds, Object privacyState) {
        // Keeps only the test device IDs and drops the other arguments, which the SDK's
        // configuration keeps.
        this.testDeviceIds = testDeviceIds;
    }
}
