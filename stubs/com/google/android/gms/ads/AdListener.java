// Stand-in for Google Mobile Ads (not served by any registry): no ad is ever served here. Every
// load fails with "no fill", reported later on the main looper as the real service does.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
