// Stand-in for Google Mobile Ads (not served by any registry): no ad is ever served here. Every
// load fails with "no fill", reported later on the main looper as the real service does.
package com.google.android.gms.ads;

/**
 * An ad request; it carries nothing here.
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * The error every load reports here.
     */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
