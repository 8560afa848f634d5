/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.a;

import java.util.List;

/** The request configuration. */
public class o {
    public final List<String> testDeviceIds;

    public o(int childDirected, int underAgeOfConsent, String maxContentRating, List<String> testDeviceIds,
             Object privacyState) {
        this.testDeviceIds = testDeviceIds;
    }
}
